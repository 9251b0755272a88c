// Stand-in for the ads SDK's AdListener (its methods do nothing unless overridden).
package app.adevents;

import adcore.LoadFailure;

public abstract class AdEventListener {
    public void onAdLoaded(AdLoadResult result) {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToLoad(LoadFailure error) {
    }
}
