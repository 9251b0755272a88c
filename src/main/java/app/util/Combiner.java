/*
 * Declares one method turning an old and a new value into one result.
 */
package app.util;

public interface Combiner {

    Object combine(Object oldValue, Object newValue);
}
