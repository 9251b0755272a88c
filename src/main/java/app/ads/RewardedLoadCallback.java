package app.ads;

import com.google.android.gms.internal.ads.RewardedAd;

import adcore.LoadFailure;
import adload.LoadCallback;

public final class RewardedLoadCallback extends LoadCallback {
    public final boolean showAfterLoad;

    public final AdManager manager;

    public RewardedLoadCallback(AdManager adManager) {
        super();
        this.manager = adManager;
        this.showAfterLoad = false;
    }

    @Override
    public final void onFailed(LoadFailure adError) {
        AdManager.rewardedAd = null;
        if (this.showAfterLoad) {
            AdManager.setLoading(false);
        }
        // A failed rewarded load falls back to a rewarded interstitial, so showAd still has a video
        // option.
        AdManager.loadRewardedInterstitialAd(this.manager);
    }

    @Override
    public final void onLoaded(Object obj) {
        // The cast assumes the loader hands back a RewardedAd instance. Anything else throws here.
        AdManager.rewardedAd = (RewardedAd) obj;
        if (this.showAfterLoad) {
            AdManager adManager = this.manager;
            AdAction adAction = new AdAction(adManager, 1);
            RewardedAd rewarded = AdManager.rewardedAd;
            rewarded.callbacks.contentCallback = adAction;
            rewarded.show(adManager.activity, adManager);
        }
    }
}
