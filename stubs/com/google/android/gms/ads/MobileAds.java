// Stand-in for the ads SDK's MobileAds: b keeps the request configuration.
package com.google.android.gms.ads;

public final class MobileAds {
    public static RequestConfiguration requestConfiguration;

    public static void b(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
