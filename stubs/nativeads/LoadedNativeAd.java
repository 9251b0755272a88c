// Stand-in for the ads SDK's NativeAd.
package nativeads;

import app.internal.ResponseDetails;

public abstract class LoadedNativeAd {
    public abstract ResponseDetails getResponseInfo();
}
