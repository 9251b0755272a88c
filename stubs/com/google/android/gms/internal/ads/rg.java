// Stand-in for the ads SDK's native ad view delegate: holds the ad shown; d destroys it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class rg {
    public nativeads.LoadedNativeAd ad;

    public void d() throws RemoteException {
        ad = null;
    }
}
