// Stand-in for the ads SDK's native ad view delegate: holds the ad shown; destroy drops it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class NativeAdViewDelegate {
    public nativeads.LoadedNativeAd ad;

    public void destroy() throws RemoteException {
        ad = null;
    }
}
