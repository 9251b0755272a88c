// Stand-in for the ads SDK's call that makes a native ad loader builder for an ad unit.
package app.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.zk;

public final class LoaderBuilderCall extends ClientCall {
    public final android.support.v4.media.b_2 factory;
    public final Context context;
    public final String adUnitId;
    public final zk adapterFactory;

    public LoaderBuilderCall(android.support.v4.media.b_2 factory, Context context, String adUnitId, zk adapterFactory) {
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterFactory = adapterFactory;
    }

    @Override
    public Object createFallback() {
        android.support.v4.media.b_2.g(context, "native");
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
