// Stands in for the class androidx.core's ActivityCompat.recreate loads first (only its marker is read).
package core;

public final class ActivityTools {
    public static final Object marker = new Object();
}
