/*
 * One static flag shared app-wide; it is false until code sets it.
 */
package settings;

/**
 * The display mode preference ("modePref", on by default), read once when the app starts.
 */
public final class DisplayMode {

    public static boolean enabled;
}
