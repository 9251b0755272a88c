// Stand-in for the ads SDK's remote rewarded interstitial: setCallbacks sets its callbacks, show shows it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adload.Interstitial;
import remote.ActivityWrapper;

public final class RemoteRewardedAd {
    public FullScreenCallbacks callbacks;

    public void setCallbacks(FullScreenCallbacks callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }

    public void show(ActivityWrapper activity) throws RemoteException {
        Interstitial.present(callbacks.contentCallback, callbacks.rewardListener);
    }
}
