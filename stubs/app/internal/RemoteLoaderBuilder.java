// Stand-in for the ads SDK's native ad loader builder: keeps the ad unit and the app's listener.
package app.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

public class RemoteLoaderBuilder {
    public final String adUnitId;
    public NativeAdListenerWrapper listener;

    public RemoteLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addListener(NativeAdListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public RemoteAdLoader build() throws RemoteException {
        return new RemoteAdLoader(this);
    }
}
