/*
 * Loads, caches and shows interstitial, rewarded and rewarded-interstitial ads, requests native
 * ads, and enforces the show limits. Loaded full-screen ads are kept in static fields filled by
 * the load callbacks, so every AdManager shares one cache while each keeps its own activity and
 * flags. showAd and countAndShowInterstitial pick a cached ad, attach an AdAction and show it; the
 * AdAction hooks then reset counters and trigger reloads. Limits come from AdLimits counters and
 * App.videoAdCount, which onRewardEarned updates and persists. When AdSettings.adsDisabled is set,
 * each load method clears its slot instead of loading.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.lifecycle.MutableLiveData;

import app.internal.ClientRegistry;
import app.internal.FallbackBuilder;
import app.internal.RemoteAdLoader;
import app.internal.LoaderBuilderCall;
import app.internal.RemoteLoaderBuilder;

import com.google.android.gms.internal.ads.FullScreenCallbacks;
import com.google.android.gms.internal.ads.RewardedInterstitialAd;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.RemoteRewardedAd;
import com.google.android.gms.internal.ads.AdSizeCaches;
import com.google.android.gms.internal.ads.AdLimits;
import com.google.android.gms.internal.ads.RewardedAd;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.welrator.camouflageskins.App;

import app.delegate.TaggedDelegate;

import logging.AdLog;

import shared.SizeCache;

import adcore.BannerSize;
import adcore.LoadRequest;
import adcore.NativeAdLoader;
import adcore.RewardListener;

import adload.Interstitial;

import callbacks.NativeAdListener;

import nativead.LoadedNativeAd;

import remote.ActivityWrapper;

import settings.AdSettings;

public final class AdManager implements RewardListener {
    /**
     * The activity passed to every show call; loads use the application context instead.
     */
    public Activity activity;

    public Context appContext;
    /**
     * Set to true on each showAd call and checked by onRewardEarned before a reward is counted.
     */
    public boolean canShowAd = true;
    /**
     * Set by onRewardEarned and cleared by AdAction.initialize for kinds 1 and 2, which then raise
     * the loading state.
     */
    public boolean rewardEarned = false;

    public static LoadedNativeAd nativeAd;
    /**
     * Filled by InterstitialLoadCallback on success; nulled on failure or when ads are disabled.
     */
    public static Interstitial interstitialAd;
    /**
     * Set by RewardedInterstitialLoadCallback; showAd uses it only when no rewarded ad is cached.
     */
    public static RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Set by RewardedLoadCallback, whose failure path requests a rewarded interstitial instead.
     */
    public static RewardedAd rewardedAd;
    /**
     * Boolean loading flag for observers, written only through setLoading.
     */
    public final static MutableLiveData loadingState = new MutableLiveData();

    public AdManager(Activity activity) {
        // The application context outlives the activity and is what every load call receives.
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * Static so that RewardedLoadCallback can call it with its stored manager; the result arrives
     * in RewardedInterstitialLoadCallback.
     */
    public static void loadRewardedInterstitialAd(AdManager adManager) {
        if (!AdSettings.adsDisabled) {
            // Video ads load only while AdLimits.maxVideos is positive and the count is not the -1 that
            // onRewardEarned stores at the limit.
            if (AdLimits.maxVideos <= 0 || App.videoAdCount == -1) {
                return;
            }
            LoadRequest adRequest = new LoadRequest(new TaggedDelegate(2));
            RewardedInterstitialAd.load(adManager.appContext, "ca-app-pub-0000000000000000/0000000001", adRequest, new RewardedInterstitialLoadCallback(adManager));
            return;
        }
        // With ads disabled, the cached ad is dropped so showAd's video branch cannot show it.
        rewardedInterstitialAd = null;
    }

    /**
     * Builds an adaptive banner size, taking the width in dp from the given context and the height
     * from the application context's screen height through the tier rules below.
     */
    public static BannerSize getAdSize(Context appContext) {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        // Width in dp, truncated: 1080px at density 3 gives 360.
        int parsedWidth = (int) (dm.widthPixels / dm.density);
        BannerSize adSizeAdaptive = BannerSize.PLACEHOLDER;

        SizeCache adw = AdSizeCaches.cache;
        // Falls back to the given context when it has no application context.
        Context metricsContext = ((appContext.getApplicationContext() != null) ? appContext.getApplicationContext() : appContext);
        Resources res = metricsContext.getResources();
        int originalHeight;
        // dm is reassigned in this condition, so the height reads the application context's
        // metrics while the width used the original context's.
        if (res != null && (dm = res.getDisplayMetrics()) != null && res.getConfiguration() != null) {
            originalHeight = Math.round(dm.heightPixels / dm.density);
        } else {
            // -1 marks that resources, metrics or configuration were unavailable.
            originalHeight = -1;
        }
        if (originalHeight == -1) {
            adSizeAdaptive = BannerSize.UNMEASURED;
        } else {
            // Banner height is capped at 15% of the screen height and at 90dp, but never below 50dp.
            int maxAdHeight = Math.min(90, Math.round(0.15f * originalHeight));
            // Height scales with width per tier. At 360dp wide and 640dp tall, tierHeight =
            // round(50 * 360 / 320) = 56 and maxAdHeight = min(90, 96) = 90, so the result is 56.
            // At 800dp wide, tierHeight = 99, which is capped to 90.
            int tierHeight = parsedWidth > 655 ? Math.round(90.0f * (parsedWidth / 728.0f))
                    : parsedWidth > 632 ?
                    81 :
                    (parsedWidth > 526 ? Math.round(60.0f * (parsedWidth / 468.0f)) :
                            (parsedWidth > 432 ?
                                    68 :
                                    Math.round(50.0f * (parsedWidth / 320.0f))));
            // The floor of 50 wins over the 15% cap. At 240dp wide the tier gives round(37.5) =
            // 38, which is raised to 50. At 300dp tall, maxAdHeight is 45, yet the result is still
            // 50.
            int maxHeight = Math.max(Math.min(tierHeight, maxAdHeight), 50);
            adSizeAdaptive = new BannerSize(parsedWidth, maxHeight);
        }

        // Set in both outcomes, including the predefined UNMEASURED size.
        adSizeAdaptive.adaptive = true;
        return adSizeAdaptive;
    }

    public static void initAdLoader(Context context) {
        if (!AdSettings.adsDisabled) {
            TaggedDelegate taggedDelegate = new TaggedDelegate(2);
            LoadRequest adRequest = new LoadRequest(taggedDelegate);
            // The null check comes after the disabled check, so a null context is accepted when
            // ads are disabled.
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            android.support.v4.media.SdkComponent clientFactory = ClientRegistry.instance.clientFactory;
            AdapterCreator adapterFactory = new AdapterCreator();
            // Dereferences clientFactory so that a null factory fails here with a
            // NullPointerException before the builder call.
            clientFactory.getClass();
            // The run result is cast to RemoteLoaderBuilder, so any other returned type throws a
            // ClassCastException here.
            RemoteLoaderBuilder builder = (RemoteLoaderBuilder) new LoaderBuilderCall(clientFactory, context, "ca-app-pub-0000000000000000/0000000002", adapterFactory).run(context, false);
            NativeAdListener nativeAdListener = new NativeAdListener(28);
            // A failed listener registration is only logged, and loading continues without it.
            try {
                builder.addListener(new NativeAdListenerWrapper(1, nativeAdListener));
            } catch (RemoteException e) {
                AdLog.warning("Failed to add google native ad listener", e);
            }
            NativeAdLoader adLoader;
            // If build fails, a loader over a FallbackBuilder is used instead, so load is still
            // called.
            try {
                adLoader = new NativeAdLoader(context, builder.build());
            } catch (RemoteException e2) {
                AdLog.error("Failed to build AdLoader.", e2);
                adLoader = new NativeAdLoader(context, new RemoteAdLoader(new FallbackBuilder()));
            }
            adLoader.load(adRequest);
        } else {
            // With ads disabled, any cached native view gets its remote W() call and is dropped. A
            // RemoteException is only logged, and nativeAd is cleared either way.
            LoadedNativeAd loadedNativeAd = nativeAd;
            if (loadedNativeAd != null) {
                NativeAdImpl nativeAdImpl = (NativeAdImpl) loadedNativeAd;
                try {
                    nativeAdImpl.remoteAd.destroy();
                } catch (RemoteException e3) {
                    AdLog.error("", e3);
                }
            }
            nativeAd = null;
        }
    }

    /**
     * This method never writes interstitialAd on success; only InterstitialLoadCallback does.
     */
    public final void loadInterstitial() {
        if (!AdSettings.adsDisabled) {
            LoadRequest adRequest = new LoadRequest(new TaggedDelegate(2));
            Interstitial.load(this.appContext, "ca-app-pub-0000000000000000/0000000003", adRequest, new InterstitialLoadCallback());
            return;
        }
        // With ads disabled, the slot is cleared, so both show paths take their else branch and
        // come back here.
        interstitialAd = null;
    }

    /**
     * Uses the same video guards as loadRewardedInterstitialAd; a failed load chains to that
     * method through RewardedLoadCallback.
     */
    public final void loadRewardedAd() {
        if (!AdSettings.adsDisabled) {
            if (AdLimits.maxVideos <= 0 || App.videoAdCount == -1) {
                return;
            }
            LoadRequest adRequest = new LoadRequest(new TaggedDelegate(2));
            RewardedLoadCallback rewardedLoadCallback = new RewardedLoadCallback(this);
            RewardedAd.load(this.appContext, "ca-app-pub-0000000000000000/0000000004", adRequest, rewardedLoadCallback);
            return;
        }
        rewardedAd = null;
    }

    public final void countAndShowInterstitial() {
        // An interstitial shows only once AdLimits.adCount reaches AdLimits.adShowAt. With AdLimits.adShowAt = 3, the third call
        // shows. AdAction 0 resets the count when the ad finishes. While none is cached, the count
        // keeps rising and every call loads.
        int count = AdLimits.adCount + 1;
        AdLimits.adCount = count;
        if (count >= AdLimits.adShowAt) {
            Interstitial interstitialAd = AdManager.interstitialAd;
            if (interstitialAd != null) {
                // Kind 0 is attached before show so that its onFinish reloads the interstitial and
                // logs a normal show.
                interstitialAd.setCallback(new AdAction(this, 0));
                AdManager.interstitialAd.show(this.activity);
            } else {
                loadInterstitial();
            }
        }
    }

    public final void showAd() {
        // With AdLimits.lastVideoSeconds = 1000 and AdLimits.cooldownSeconds = 60, video ads are allowed from second 1061 on.
        boolean timeout = AdLimits.lastVideoSeconds + AdLimits.cooldownSeconds < System.currentTimeMillis() / 1000;
        // A video needs all three conditions: a positive limit, a count that is not the -1 cap
        // marker, and an elapsed cooldown.
        boolean showVideoAd = AdLimits.maxVideos > 0 && App.videoAdCount != -1 && timeout;
        // Reset on every call so that a reward from this show is counted by onRewardEarned.
        this.canShowAd = true;
        // The priority order is a cached rewarded ad, then a cached rewarded interstitial, then the
        // interstitial counter.
        if (showVideoAd && AdManager.rewardedAd != null) {
            RewardedAd rewardedAd = AdManager.rewardedAd;
            // With kind 1, initialize reloads the rewarded ad and onFinish stamps the cooldown;
            // passing this as the listener routes the reward to onRewardEarned.
            rewardedAd.callbacks.contentCallback = new AdAction(this, 1);
            rewardedAd.show(this.activity, this);
            return;
        }
        if (showVideoAd && AdManager.rewardedInterstitialAd != null) {
            RewardedInterstitialAd rewardedInterstitialAd = AdManager.rewardedInterstitialAd;
            AdAction adAction = new AdAction(this, 2);
            FullScreenCallbacks adCallbacks = rewardedInterstitialAd.callbacks;
            adCallbacks.contentCallback = adAction;
            Activity activity = this.activity;
            // Callbacks and the reward listener are wired by hand onto the remote ad. A null
            // remote ad returns without showing or loading anything.
            adCallbacks.rewardListener = this;
            RemoteRewardedAd remoteAd = rewardedInterstitialAd.remoteAd;
            if (remoteAd != null) {
                try {
                    remoteAd.setCallbacks(adCallbacks);
                    remoteAd.show(new ActivityWrapper(activity));
                } catch (RemoteException e) {
                    AdLog.remoteFailure("#007 Could not call remote method.", e);
                }
            }
            return;
        }
        // This counter is separate from countAndShowInterstitial's. It compares AdLimits.saveAdCount with AdLimits.saveAdShowAt
        // and is reset by the default branch of AdAction.onFinish.
        int count = AdLimits.saveAdCount + 1;
        AdLimits.saveAdCount = count;
        if (count >= AdLimits.saveAdShowAt) {
            Interstitial interstitialAd = AdManager.interstitialAd;
            if (interstitialAd != null) {
                // On this branch loadingState is left to AdAction kind 3, while the other branches
                // lower it at once.
                interstitialAd.setCallback(new AdAction(this, 3));
                AdManager.interstitialAd.show(this.activity);
            } else {
                setLoading(false);
                loadInterstitial();
            }
        } else {
            // Below the threshold nothing is shown, and an interstitial is preloaded only if none
            // is cached.
            setLoading(false);
            if (AdManager.interstitialAd == null) {
                loadInterstitial();
            }
        }
        // Reached only when no video was shown, so a permitted but uncached rewarded ad is
        // requested for next time.
        if (showVideoAd) {
            loadRewardedAd();
        }
    }

    // Counts rewarded views; once the limit is reached, video ads pause for 24 hours.
    @Override
    public final void onRewardEarned() {
        this.rewardEarned = true;
        // Rewards that arrive while canShowAd is false only set rewardEarned and are not counted.
        if (this.canShowAd) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
            int count = App.videoAdCount + 1;
            App.videoAdCount = count;
            // With AdLimits.maxVideos = 3, the third reward stores -1, which stops
            // loadRewardedInterstitialAd, loadRewardedAd and showAd's video branch.
            if (count >= AdLimits.maxVideos) {
                App.videoAdCount = -1;
                // The resume time is stored as absolute epoch milliseconds, both in
                // App.nextVideoTime and under next_video_time.
                edit.putLong("next_video_time", App.nextVideoTime = System.currentTimeMillis() + 86400000).apply();
            }
            // Written on every counted reward, so the -1 marker is persisted when the cap is hit.
            edit.putInt("video_ad_count", App.videoAdCount).apply();
        }
    }

    /**
     * LiveData.setValue must run on the main thread, so every caller of this method must too.
     */
    public static void setLoading(boolean loading) {
        loadingState.setValue(loading);
    }
}
