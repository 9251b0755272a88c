// Stand-in for the ads SDK's banner AdView: a load puts a plain placeholder banner of the set size
// in this frame and tells the listener on the main thread (or reports a failure when
// LoadRequest.failLoads is set).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adcore.BannerSize;
import adcore.LoadFailure;
import adcore.LoadRequest;
import app.adevents.AdEventListener;
import app.adevents.AdLoadResult;

public class AdView extends FrameLayout {
    private String adUnitId;
    private BannerSize adSize;
    private AdEventListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public BannerSize getAdSize() {
        return adSize;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    /**
     * Shows a grey placeholder without any network request. Its height is 50 dp unless the size
     * sets one. The SDK's AdView throws when the size or unit id is unset; this stub does not
     * check.
     */
    public void loadAd(LoadRequest request) {
        LoadRequest.post(() -> {
            if (LoadRequest.failLoads) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadFailure.NO_FILL);
                }
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            int height = adSize != null && adSize.height > 0 ? adSize.height : 50;
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(height * density)));
            if (adListener != null) {
                adListener.onAdLoaded(new AdLoadResult(adUnitId));
            }
        });
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
