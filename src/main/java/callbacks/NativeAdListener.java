/*
 * Receives a loaded native ad and keeps it in a static field of AdManager, where any later screen
 * can pick up the newest ad.
 */
package callbacks;

import app.ads.AdManager;
import nativead.LoadedNativeAd;

/**
 * The app's native-ad listeners, merged into one class by tag. Tag 28 keeps a loaded native ad in
 * AdManager.nativeAd, where the skin screen takes it from.
 */
public final class NativeAdListener {
    public final int tag;

    public NativeAdListener(int tag) {
        this.tag = tag;
    }

    public void onNativeAdLoaded(LoadedNativeAd ad) {
        // Each load overwrites the ad kept before, so the field only ever holds the most recent
        // one.
        AdManager.nativeAd = ad;
    }
}
