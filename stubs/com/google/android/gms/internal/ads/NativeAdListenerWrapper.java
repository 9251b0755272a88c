// Stand-in for the ads SDK's wrapper of the app's native-ad listener.
package com.google.android.gms.internal.ads;

import callbacks.NativeAdListener;
import nativead.LoadedNativeAd;

public final class NativeAdListenerWrapper {
    public final int kind;
    public final NativeAdListener listener;

    public NativeAdListenerWrapper(int kind, NativeAdListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void onNativeAdLoaded(LoadedNativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
