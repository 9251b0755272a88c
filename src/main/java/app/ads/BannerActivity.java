/*
 * Subclasses call loadBanner with an ad unit and a listener kind, and the shared onDestroy tears
 * down that banner and clears the AdManager's references to the screen. A subclass must set
 * adManager before the screen is destroyed, since onDestroy uses it without a null check.
 */
package app.ads;

import com.google.android.gms.ads.AdView;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.utils.ui.FrameBannerLayout;

import adcore.LoadRequest;
import app.delegate.TaggedDelegate;
import androidx.appcompat.app.AppCompatActivity;
import app.home.AdListenerAdapter;
import settings.AdSettings;

/**
 * What MainActivity and PickSkinActivity share: the banner shown in bannerLayout and the screen's
 * AdManager, both let go when the screen is destroyed.
 */
public abstract class BannerActivity extends AppCompatActivity {
    public FrameBannerLayout bannerLayout;
    public AdView adView;
    public AdManager adManager;

    /**
     * Requests the banner once consent allows ads and none was requested yet; the
     * AdListenerAdapter of kind adds it to bannerLayout when it loads. False when nothing was
     * requested.
     */
    protected final boolean loadBanner(String adUnitId, int kind) {
        // Banners load only in consent mode 4 and while ads are enabled; the adView check allows
        // at most one request per activity instance.
        if (App.consentMode != 4 || AdSettings.adsDisabled || adView != null) {
            return false;
        }
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdManager.getAdSize(getApplicationContext()));
        adView.setAdListener(new AdListenerAdapter(this, kind));
        adView.loadAd(new LoadRequest(new TaggedDelegate(2)));
        return true;
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            // The view is detached from the layout before it is destroyed.
            bannerLayout.removeView(adView);
            adView.destroy();
        }
        // Clearing both fields drops the manager's references to the destroyed screen, so it
        // cannot keep the activity alive.
        adManager.activity = null;
        adManager.appContext = null;
        super.onDestroy();
    }
}
