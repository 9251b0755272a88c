// Stand-in for the ads SDK's app-open listener wrapper: the app's callback and its ad unit.
package com.google.android.gms.internal.ads;

public final class sa_2 {
    public final yb0 callback;
    public final String adUnitId;

    public sa_2(yb0 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
