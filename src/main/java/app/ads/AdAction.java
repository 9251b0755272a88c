/*
 * Ties a full-screen ad's lifecycle hooks back to AdManager. AdManager and the load callbacks
 * attach an AdAction carrying a kind code to an ad before showing it, and each inherited hook
 * switches on that code. For the video kinds, initialize clears the reward flag and reloads the
 * same kind of ad. onFinish resets the matching show counter or cooldown stamp, reloads
 * interstitials and logs an analytics event. initialize and release raise and lower the shared
 * loading state for the save-path interstitial. All state touched lives in AdManager's statics,
 * AdLimits and App.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Utils;
import com.google.android.gms.internal.ads.AdLimits;
import com.welrator.camouflageskins.App;

import util.future.AtomicHelper;

/**
 * Runs the lifecycle steps for one ad kind. Codes 0 and 3 are interstitials set by
 * countAndShowInterstitial and showAd, 1 is a rewarded ad and 2 is a rewarded interstitial.
 */
public final class AdAction extends AtomicHelper {
    /**
     * Kind code set by the creator. Any value other than 1, 2 or 3 does nothing in initialize or
     * release and takes onFinish's default branch, which is the save path used for 3.
     */
    public final int actionType;

    /**
     * Supplies the reward flag, the load methods and the activity; the cached ads themselves are
     * static fields on AdManager.
     */
    public final AdManager adManager;

    public AdAction(AdManager adManager, int actionType) {
        super();
        this.actionType = actionType;
        this.adManager = adManager;
    }

    @Override
    public final void initialize() {
        AdManager manager = this.adManager;
        switch (this.actionType) {
            case 0:
            default:
                return;
            case 1:
                // The flag is cleared and loading is raised only when onRewardEarned set it, so a
                // call with no new reward leaves loadingState alone.
                if (manager.rewardEarned) {
                    manager.rewardEarned = false;
                    AdManager.setLoading(true);
                }
                // The shown ad is dropped before reloading so showAd cannot reuse it; if
                // loadRewardedAd's video guards fail, the field simply stays null.
                AdManager.rewardedAd = null;
                manager.loadRewardedAd();
                return;
            case 2:
                if (manager.rewardEarned) {
                    manager.rewardEarned = false;
                    AdManager.setLoading(true);
                }
                // Same pattern as case 1, but it goes through the static loader for the rewarded
                // interstitial slot.
                AdManager.rewardedInterstitialAd = null;
                AdManager.loadRewardedInterstitialAd(manager);
                return;
            case 3:
                // Paired with release, which lowers the loading state for this same code.
                AdManager.setLoading(true);
                return;
        }
    }

    @Override
    public final void onFinish() {
        AdManager manager = this.adManager;
        switch (this.actionType) {
            case 0: {
                // Resets the counter that countAndShowInterstitial compares with AdLimits.adShowAt, so the
                // next show needs a full new run of calls.
                AdLimits.adCount = 0;
                // Reloads at once so the next countAndShowInterstitial call that reaches the
                // threshold finds a cached ad.
                manager.loadInterstitial();
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "normal");
                App.firebaseAnalytics.logEvent(bundle, "show_inter");
                return;
            }
            case 1: {
                // Stored in seconds to match showAd's timeout check against AdLimits.cooldownSeconds.
                AdLimits.lastVideoSeconds = System.currentTimeMillis() / 1000L;
                Bundle bundle = Utils.bundleOf("item_name", "video");
                App.firebaseAnalytics.logEvent(bundle, "show_rewarded");
                return;
            }
            case 2: {
                // Uses the same cooldown stamp as the rewarded case, so either video kind starts
                // the shared cooldown; only the logged item name differs.
                AdLimits.lastVideoSeconds = System.currentTimeMillis() / 1000L;
                Bundle bundle = Utils.bundleOf("item_name", "inter");
                App.firebaseAnalytics.logEvent(bundle, "show_rewarded");
                return;
            }
            default: {
                // Mirrors case 0 for showAd's separate counter, which is compared with
                // AdLimits.saveAdShowAt.
                AdLimits.saveAdCount = 0;
                manager.loadInterstitial();
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "onSave");
                App.firebaseAnalytics.logEvent(bundle, "show_inter");
                return;
            }
        }
    }

    @Override
    public final void release() {
        if (this.actionType == 3) {
            AdManager.setLoading(false);
        }
    }
}
