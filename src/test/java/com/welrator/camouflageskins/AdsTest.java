/*
 * Drives the app's ad paths end to end under Robolectric: the room the banner takes in the layout,
 * the rewarded-video count and its daily pause kept in default preferences, ad loads that fail,
 * the native ad on a skin screen with the interstitial on every second return, and no ads on a
 * low-memory device. Each test starts from AppTestSupport's fresh state. configure first feeds the
 * catalogue's config into the preferences, and lastEvent reads the analytics event list the app
 * appends to.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adcore.LoadRequest;

import adload.Interstitial;

import app.ads.AdManager;
import app.dialog.SaveSkinDialog;
import app.input.MultiTaskHandler;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdImpl;
import catalog.CatalogServer;
import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: the banner, the interstitial, the native ad and the rewarded video's daily count. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** The returning user on a device with 2 GiB. */
    public static class SmallDeviceApp extends ReturningUserApp {
        @Override
        protected long totalMemory() {
            // 2 shifted left by 30 is 2,147,483,648 bytes.
            return 2L << 30;
        }
    }

    /**
     * Passes CatalogServer.CONFIG to MultiTaskHandler's onResponse as if a request had answered,
     * so the settings land in the default preferences that the tests read back.
     */
    static SharedPreferences configure() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppTestSupport.context());
        new MultiTaskHandler(0, prefs).onResponse(CatalogServer.CONFIG);
        return prefs;
    }

    static Pair<String, Bundle> lastEvent() {
        // The newest entry is the last one in the events list.
        return App.firebaseAnalytics.events.get(App.firebaseAnalytics.events.size() - 1);
    }

    @Test
    @Config(application = ReturningUserApp.class)
    public void theBannerShowsAndTheListsMakeRoomForIt() {
        MainActivity main = app.launch();
        RecyclerView home = main.findViewById(R.id.recycler_view);
        // Once the banner is attached, the home list's bottom padding must equal the banner's
        // height.
        AppTestSupport.await(() -> main.adView != null && main.adView.getParent() == main.bannerLayout && main.bannerLayout.getHeight() > 0
                && home.getPaddingBottom() == main.bannerLayout.getHeight());
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_skin_pack, 0);
        NorvaTraActivity pack = app.start(shadowOf(main).getNextStartedActivity());
        AppTestSupport.await(() -> pack.adView.getParent() == pack.bannerLayout && pack.bannerLayout.getHeight() > 0);
        // On the pack screen the padding covers the bottom bar plus the banner, less
        // recyclerViewOffset.
        assertEquals(pack.bottomLayout.getHeight() + pack.bannerLayout.getHeight() - pack.recyclerViewOffset, pack.recyclerView.getPaddingBottom());
    }

    @Test
    public void rewardedVideosCountUpToTheDailyLimit() throws Exception {
        SharedPreferences prefs = configure();
        SaveSkinDialog dialog = SaveSkinTest.openSaveDialog(app, 7);
        dialog.binding.galleryButton.performClick();
        // No video is cached at the first save: the skin is saved and a video is requested.
        AppTestSupport.await(() -> dialog.viewModel.gallerySaved.value && AdManager.rewardedAd != null);
        dialog.binding.norvatraButton.performClick();
        // The video plays before the skin goes into the pack, and its reward counts.
        AppTestSupport.await(() -> dialog.viewModel.norvatraSaved.value);
        assertEquals(1, prefs.getInt("video_ad_count", 0));
        assertEquals("show_rewarded", lastEvent().first);
        assertEquals("video", lastEvent().second.getString("item_name"));

        long shown = System.currentTimeMillis();
        // Waits until the clock has moved into a later whole second than the first video's, and
        // until a new video is cached.
        AppTestSupport.await(() -> System.currentTimeMillis() / 1000 > shown / 1000 && AdManager.rewardedAd != null);
        SaveSkinDialog second = SaveSkinTest.openSaveDialog(app, 8);
        second.binding.galleryButton.performClick();
        AppTestSupport.await(() -> second.viewModel.gallerySaved.value);
        // The second video reaches the limit: no more videos until a day later.
        assertEquals(-1, prefs.getInt("video_ad_count", 0));
        long next = prefs.getLong("next_video_time", 0);
        // The pause ends one day, 86,400,000 ms, after some moment between the first video and
        // now.
        assertTrue(next >= shown + 86400000 && next <= System.currentTimeMillis() + 86400000);
        assertNull(AdManager.rewardedAd);
        // The save itself is logged as well as the video.
        assertTrue(App.firebaseAnalytics.events.stream().anyMatch(e -> e.first.equals("save_to_gallery") && "gallery".equals(e.second.getString("item_name"))));
    }

    @Test
    public void theVideoPauseEndsAtItsTimeAfterARestart() throws Exception {
        SharedPreferences prefs = configure();
        for (int id : new int[]{7, 8}) {
            // Skin 7: the pause runs for a day more; skin 8: it ended a second ago.
            long next = System.currentTimeMillis() + (id == 7 ? 86400000 : -1000);
            // commit writes synchronously, so the onCreate run by restartApp reads these values.
            prefs.edit().putInt("video_ad_count", -1).putLong("next_video_time", next).commit();
            // restartApp runs App.onCreate again, so the stored pause is picked up as a new
            // process would pick it up.
            app.restartApp();
            SaveSkinDialog dialog = SaveSkinTest.openSaveDialog(app, id);
            dialog.binding.galleryButton.performClick();
            // For skin 8 the wait also needs a freshly loaded video, which shows that the ended
            // pause let loading resume.
            AppTestSupport.await(() -> dialog.viewModel.gallerySaved.value && (id == 7 || AdManager.rewardedAd != null));
            // An ended pause resets the count from -1 to 0; a pause still running leaves it at -1.
            assertEquals(id == 7 ? -1 : 0, prefs.getInt("video_ad_count", 0));
            assertEquals(id == 7, AdManager.rewardedAd == null);
        }
    }

    @Test
    public void whenAdsFailToLoadTheSavesGoOnWithoutThem() throws Exception {
        SharedPreferences prefs = configure();
        // Set before the dialog opens, so the ad loads it triggers see the flag.
        LoadRequest.failLoads = true;
        SaveSkinDialog dialog = SaveSkinTest.openSaveDialog(app, 7);
        dialog.binding.galleryButton.performClick();
        AppTestSupport.await(() -> dialog.viewModel.gallerySaved.value);
        // The video failed to load, and so did its fallback: the pack save goes on without one.
        dialog.binding.norvatraButton.performClick();
        AppTestSupport.await(() -> dialog.viewModel.norvatraSaved.value);
        assertNull(AdManager.rewardedAd);
        assertNull(AdManager.rewardedInterstitialAd);
        assertNull(AdManager.interstitialAd);
        // A save made without a video leaves the daily count at zero.
        assertEquals(0, prefs.getInt("video_ad_count", 0));
    }

    @Test
    @Config(application = ReturningUserApp.class)
    public void aSkinScreenShowsTheNativeAdAndEverySecondReturnTheInterstitial() {
        configure();
        MainActivity main = app.launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Both ads must be loaded before the first skin is opened.
        AppTestSupport.await(() -> list.getChildCount() > 1 && AdManager.interstitialAd != null && AdManager.nativeAd != null);
        Interstitial loaded = AdManager.interstitialAd;
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SingleSkinActivity skin = app.start(intent);
        NativeAdView ad = (NativeAdView) skin.adContainer.getChildAt(0);
        // The native ad view on the skin screen shows the headline of the ad that AdManager holds.
        assertEquals(((NativeAdImpl) AdManager.nativeAd).remoteAd.headline, ((TextView) ad.getHeadlineView()).getText().toString());

        skin.onBackPressed();
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(skin).getResultIntent());
        AppTestSupport.idle();
        // After the first return the same interstitial is still held, so it was not shown.
        assertSame(loaded, AdManager.interstitialAd);
        list.getChildAt(1).performClick();
        // The result carries adapterPos 1, the item that was tapped.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("adapterPos", 1));
        // The second return shows it; once it is dismissed the next one loads.
        AppTestSupport.await(() -> AdManager.interstitialAd != null && AdManager.interstitialAd != loaded);
        assertEquals("show_inter", lastEvent().first);
        assertEquals("normal", lastEvent().second.getString("item_name"));
    }

    @Test
    @Config(application = SmallDeviceApp.class)
    public void aSmallDeviceGetsNoAds() {
        MainActivity main = app.launch();
        // The pack screen opens only after consentMode reaches 4, so the checks below run after
        // that state is set.
        AppTestSupport.await(() -> App.consentMode == 4);
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_skin_pack, 0);
        NorvaTraActivity pack = app.start(shadowOf(main).getNextStartedActivity());
        assertNull(main.adView);
        assertNull(AdManager.interstitialAd);
        assertNull(AdManager.nativeAd);
        // The pack screen's banner layout stays empty.
        assertEquals(0, pack.bannerLayout.getChildCount());
    }
}
