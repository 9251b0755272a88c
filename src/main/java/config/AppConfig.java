/*
 * Holds one static flag shared by the whole process, starting false.
 */
package config;

/**
 * demoMode is on while the consent form could not be completed: skins are listed, but opening one
 * shows the demo dialog, which leads back to the form. MainActivity sets it from the consent result.
 */
public final class AppConfig {
    public static boolean demoMode;
}
