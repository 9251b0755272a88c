// Stand-in for the ads SDK's native ad: a placeholder whose assets (a) come from its ad unit, with
// a plain icon (c); no mediation response.
package com.google.android.gms.internal.ads;

import app.internal.ResponseDetails;
import nativead.LoadedNativeAd;

public final class cn extends LoadedNativeAd {
    public final vh a;
    public final bn c;

    public cn(String adUnitId) {
        this.a = new vh("Placeholder ad", "Ad unit " + adUnitId, "Open", "Ads");
        this.c = new bn();
    }

    @Override
    public ResponseDetails getResponseInfo() {
        return null;
    }
}
