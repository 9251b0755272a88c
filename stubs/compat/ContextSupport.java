// Stand-in for AndroidX ContextCompat's lock object.
package compat;

public final class ContextSupport {
    public static final Object LOCK = new Object();
}
