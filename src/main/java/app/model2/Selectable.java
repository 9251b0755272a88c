/*
 * Extends Describable with a selection test and a refresh call.
 */
package app.model2;

public interface Selectable extends Describable {

    boolean accept(Object selection);

    void refresh();
}
