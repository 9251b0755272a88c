// Stand-in for the ads SDK's RewardedAd: a placeholder; show shows it with its callbacks.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adcore.LoadRequest;
import adcore.RewardListener;
import adload.Interstitial;
import adload.LoadCallback;

public final class RewardedAd {
    public final String adUnitId;
    public final FullScreenCallbacks callbacks = new FullScreenCallbacks();

    public RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Answers at once and never fails; the ads SDK loads over the network and can report a load
     * failure.
     */
    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        callback.answer(new RewardedAd(adUnitId));
    }

    public void show(Activity activity, RewardListener listener) {
        Interstitial.present(callbacks.contentCallback, listener);
    }
}
