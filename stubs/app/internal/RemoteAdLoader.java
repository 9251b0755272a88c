// Stand-in for the ads SDK's native ad loader: a load gives the builder's listener a placeholder
// native ad on the main thread, unless loads fail (then nothing is delivered, as no ad listener
// was registered) or the builder is the fallback one.
package app.internal;

import adcore.LoadRequest;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import logging.AdLog;

public final class RemoteAdLoader {
    public final RemoteLoaderBuilder builder;

    public RemoteAdLoader(RemoteLoaderBuilder builder) {
        this.builder = builder;
    }

    public void load(LoadRequest request) {
        NativeAdListenerWrapper listener = builder.listener;
        if (LoadRequest.failLoads || builder.adUnitId == null || listener == null) {
            AdLog.warning("Native ad failed to load", null);
            return;
        }
        String adUnitId = builder.adUnitId;
        LoadRequest.post(() -> listener.onNativeAdLoaded(new NativeAdImpl(adUnitId)));
    }
}
