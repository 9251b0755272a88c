// Stands in for the shrunk FragmentManager statics.
package androidx.fragment.app;

public final class p0_2 {
    public static boolean F(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
