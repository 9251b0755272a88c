/*
 * Declares one method that returns a description string.
 */
package app.model2;

public interface Describable {

    String getDescription();
}
