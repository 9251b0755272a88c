// Stand-in for the ads SDK's MobileAds: keeps the request configuration.
package com.google.android.gms.ads;

public final class MobileAds {
    public static RequestConfiguration requestConfiguration;

    /**
     * Stores null as well; the SDK rejects null with an exception.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
