/*
 * Static helper that empties a LongSparseArray in place with clear().
 */
package app.dispatch2;

import android.util.LongSparseArray;

public abstract class LongSparseArrayUtils {
    public static void clearLongArray(LongSparseArray longSparseArray) {
        longSparseArray.clear();
    }
}
