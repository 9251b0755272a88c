// Stand-in for the ads SDK's native ad: a placeholder whose assets (remoteAd) come from its ad
// unit, with a plain icon; no mediation response.
package com.google.android.gms.internal.ads;

import app.internal.ResponseDetails;
import nativead.LoadedNativeAd;

public final class NativeAdImpl extends LoadedNativeAd {
    public final RemoteNativeAd remoteAd;
    public final NativeAdImage icon;

    public NativeAdImpl(String adUnitId) {
        this.remoteAd = new RemoteNativeAd("Placeholder ad", "Ad unit " + adUnitId, "Open", "Ads");
        this.icon = new NativeAdImage();
    }

    @Override
    public ResponseDetails getResponseInfo() {
        return null;
    }
}
