// Stand-in for the ads SDK's switch that turns all ads off.
package settings;

public final class AdSettings {
    public static boolean adsDisabled;
}
