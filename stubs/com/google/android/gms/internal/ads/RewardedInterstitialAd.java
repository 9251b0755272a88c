// Stand-in for the ads SDK's RewardedInterstitialAd: a placeholder that shows through its remote
// part with its callbacks.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adcore.LoadRequest;
import adload.LoadCallback;

public final class RewardedInterstitialAd {
    public final String adUnitId;
    public final RemoteRewardedAd remoteAd = new RemoteRewardedAd();
    public final FullScreenCallbacks callbacks = new FullScreenCallbacks();

    public RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Answers at once and never fails, unlike the ads SDK's network load.
     */
    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        callback.answer(new RewardedInterstitialAd(adUnitId));
    }
}
