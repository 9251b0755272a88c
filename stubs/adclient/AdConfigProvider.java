// Stand-in for the ads SDK's ad size parcel for an app-open ad.
package adclient;

public final class AdConfigProvider {
    public final String format;

    private AdConfigProvider(String format) {
        this.format = format;
    }

    public static AdConfigProvider forAppOpen() {
        return new AdConfigProvider("app_open");
    }
}
