// Stand-in for the ads SDK's RewardedAd: a placeholder; b shows it with the callbacks in c.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adcore.LoadRequest;
import adcore.RewardListener;
import adload.Interstitial;
import adload.LoadCallback;

public final class up {
    public final String adUnitId;
    public final aq c = new aq();

    public up(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        callback.answer(new up(adUnitId));
    }

    public void b(Activity activity, RewardListener listener) {
        Interstitial.present(c.a, listener);
    }
}
