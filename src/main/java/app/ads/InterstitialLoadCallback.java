/*
 * Stores a loaded interstitial in AdManager's shared static slot, and clears it on failure so the
 * show paths reload.
 */
package app.ads;

import adcore.LoadFailure;
import adload.Interstitial;
import adload.LoadCallback;

public final class InterstitialLoadCallback extends LoadCallback {
    @Override
    public final void onFailed(LoadFailure adError) {
        AdManager.interstitialAd = null;
    }
    @Override
    public final void onLoaded(Object obj) {
        AdManager.interstitialAd = (Interstitial) obj;
    }
}
