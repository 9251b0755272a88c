// Stands in for AndroidX ObjectsCompat under a readable renamed name.
package objectutil;

import androidx.core.util.ObjectsCompat;

public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
