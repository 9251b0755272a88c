// Stand-in for the ads SDK's remote client API (no remote service exists here).
package app.internal;

import com.google.android.gms.internal.ads.BaseAdapterCreator;

public interface ClientApi {
    Object createInterstitialAdManager(app.wrapper.RemoteObjectWrapper context, AdConfig adConfig, String adUnitId, BaseAdapterCreator options, int version);

    Object createSearchAdManager(app.wrapper.RemoteObjectWrapper context, AdConfig adConfig, String adUnitId, int version);
}
