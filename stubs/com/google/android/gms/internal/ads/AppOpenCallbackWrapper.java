// Stand-in for the ads SDK's app-open listener wrapper: the app's callback and its ad unit.
package com.google.android.gms.internal.ads;

public final class AppOpenCallbackWrapper {
    public final AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public AppOpenCallbackWrapper(AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
