/*
 * Declares one method that returns a label string.
 */
package app.model2;

public interface Labeled {

    String label();
}
