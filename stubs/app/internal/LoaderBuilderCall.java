// Stand-in for the ads SDK's call that makes a native ad loader builder for an ad unit.
package app.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class LoaderBuilderCall extends ClientCall {
    public final android.support.v4.media.SdkComponent factory;
    public final Context context;
    public final String adUnitId;
    public final AdapterCreator adapterFactory;

    public LoaderBuilderCall(android.support.v4.media.SdkComponent factory, Context context, String adUnitId, AdapterCreator adapterFactory) {
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterFactory = adapterFactory;
    }

    @Override
    public Object createFallback() {
        android.support.v4.media.SdkComponent.logLocalLoader(context, "native");
        return new FallbackBuilder();
    }

    @Override
    public Object createRemote(ClientApi clientApi) {
        return null;
    }

    @Override
    public Object createLocal() {
        return new RemoteLoaderBuilder(adUnitId);
    }
}
