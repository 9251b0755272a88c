/*
 * Converts a stored ordinal-plus-one back to the ordinal: 3 gives 2, and 0 gives -1.
 */
package app.util;

/**
 * App.consentMode holds an enum as its ordinal plus one (0 stands for null); this gives the
 * ordinal back.
 */
public final class OrdinalHelper {
    public static int ordinal(int value) {
        return value - 1;
    }
}
