/*
 * Receives the result of AdManager.loadRewardedInterstitialAd. Success caches the ad in
 * AdManager's static field, and failure clears it. When showAfterLoad is set, success also shows
 * the ad at once, with an AdAction of kind 2 and the manager as reward listener, and failure
 * lowers the loading state.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.FullScreenCallbacks;
import com.google.android.gms.internal.ads.RewardedInterstitialAd;
import com.google.android.gms.internal.ads.RemoteRewardedAd;

import logging.AdLog;

import remote.ActivityWrapper;

import adcore.LoadFailure;
import adload.LoadCallback;

public final class RewardedInterstitialLoadCallback extends LoadCallback {
    /**
     * Set only in the constructor; it decides whether a load result also shows the ad and touches
     * loadingState.
     */
    public final boolean showAfterLoad;

    /**
     * Supplies the activity to show in and receives the reward callback as listener.
     */
    public final AdManager manager;

    public RewardedInterstitialLoadCallback(AdManager adManager) {
        super();
        this.manager = adManager;
        this.showAfterLoad = false;
    }

    @Override
    public final void onFailed(LoadFailure adError) {
        AdManager.rewardedInterstitialAd = null;
        if (this.showAfterLoad) {
            AdManager.setLoading(false);
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        // Cached before the show branch, so the ad stays available to showAd even if it is not
        // shown here.
        AdManager.rewardedInterstitialAd = (RewardedInterstitialAd) obj;
        if (this.showAfterLoad) {
            AdManager adManager = this.manager;
            AdAction adAction = new AdAction(adManager, 2);
            RewardedInterstitialAd loadedAd = AdManager.rewardedInterstitialAd;
            // The AdAction and reward listener set on these callbacks are what setCallbacks hands
            // to the remote ad before show.
            FullScreenCallbacks adCallbacks = loadedAd.callbacks;
            adCallbacks.contentCallback = adAction;
            Activity activity = adManager.activity;
            adCallbacks.rewardListener = adManager;
            RemoteRewardedAd remoteAd = loadedAd.remoteAd;
            // With no remote object nothing is shown and no error is raised. rewardedInterstitialAd
            // stays set.
            if (remoteAd != null) {
                try {
                    remoteAd.setCallbacks(adCallbacks);
                    remoteAd.show(new ActivityWrapper(activity));
                } catch (RemoteException e) {
                    AdLog.remoteFailure("#007 Could not call remote method.", e);
                }
            }
        }
    }
}
