// Stand-in for the ads SDK's app-open ad manager call: there is no app-open ad service here, so it
// makes no client (and the load it was for does not run).
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdManagerCreator {
    public final android.support.v4.media.SdkComponent factory;
    public final AdConfigProvider size;
    public final String adUnitId;

    public AdManagerCreator(android.support.v4.media.SdkComponent factory, Context context, AdConfigProvider size, String adUnitId, AdapterCreator adapterFactory) {
        this.factory = factory;
        this.size = size;
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        android.support.v4.media.SdkComponent.logLocalLoader(context, "app open");
        return null;
    }
}
