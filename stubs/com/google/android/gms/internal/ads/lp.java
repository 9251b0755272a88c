// Stand-in for the ads SDK's remote rewarded interstitial: L0 sets its callbacks, k0 shows it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adload.Interstitial;
import remote.ActivityWrapper;

public final class lp {
    public aq callbacks;

    public void L0(aq callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }

    public void k0(ActivityWrapper activity) throws RemoteException {
        Interstitial.present(callbacks.a, callbacks.b);
    }
}
