// Stand-in for the ads SDK's remote native ad: its text assets; no media, no star rating (-1).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class RemoteNativeAd {
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;

    public RemoteNativeAd(String headline, String body, String callToAction, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
    }

    /**
     * This stub always gives null, so no ad here has media; the SDK's remote ad returns the served
     * ad's media content.
     */
    public Object getMediaContent() throws RemoteException {
        return null;
    }

    public String getHeadline() throws RemoteException {
        return headline;
    }

    public String getBody() throws RemoteException {
        return body;
    }

    public String getCallToAction() throws RemoteException {
        return callToAction;
    }

    public double getStarRating() throws RemoteException {
        return -1.0;
    }

    public String getAdvertiser() throws RemoteException {
        return advertiser;
    }

    /** Destroys the ad: its assets are dropped. */
    public void destroy() throws RemoteException {
        headline = body = callToAction = advertiser = null;
    }
}
