// Stand-in for the ads SDK's remote native ad: its text assets; no media, no star rating (-1).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class vh {
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;

    public vh(String headline, String body, String callToAction, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
    }

    public Object K() throws RemoteException {
        return null;
    }

    public String R() throws RemoteException {
        return headline;
    }

    public String T() throws RemoteException {
        return body;
    }

    public String P() throws RemoteException {
        return callToAction;
    }

    public double i() throws RemoteException {
        return -1.0;
    }

    public String L() throws RemoteException {
        return advertiser;
    }

    /** Destroys the ad: its assets are dropped. */
    public void W() throws RemoteException {
        headline = body = callToAction = advertiser = null;
    }
}
