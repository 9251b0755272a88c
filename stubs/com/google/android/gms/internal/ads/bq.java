// Stand-in for the ads SDK's RewardedInterstitialAd: a placeholder that shows through its remote
// part a with the callbacks in c.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adcore.LoadRequest;
import adload.LoadCallback;

public final class bq {
    public final String adUnitId;
    public final lp a = new lp();
    public final aq c = new aq();

    public bq(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        callback.answer(new bq(adUnitId));
    }
}
