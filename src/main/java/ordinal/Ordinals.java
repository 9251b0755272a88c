/*
 * Maps a stored mode to its ordinal: 3 gives 2, and 0 throws NullPointerException.
 */
package ordinal;

/**
 * Modes are stored as their ordinal plus one, so 0 stands for no mode at all.
 */
public final class Ordinals {

    public static int of(int mode) {
        if (mode == 0) throw new NullPointerException();
        return mode - 1;
    }
}
