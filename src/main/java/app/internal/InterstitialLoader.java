package app.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.zk;

/**
 * Same three paths as SearchAdLoader. nativeOptions reaches both the remote and the local creator,
 * and the local path uses mode 2.
 */
public final class InterstitialLoader extends ClientCall {
    public final android.support.v4.media.b_2 adapterFactory;
    public final AdConfig adRequest;
    public final Context context;
    public final cl nativeOptions;
    public final String query;

    public InterstitialLoader(android.support.v4.media.b_2 factory, Context context, AdConfig adConfig, String query, zk options) {
        this.adapterFactory = factory;
        this.context = context;
        this.adRequest = adConfig;
        this.query = query;
        this.nativeOptions = options;
    }

    @Override
    public final Object createFallback() {
        android.support.v4.media.b_2.g(this.context, "interstitial");
        return new NoOpAdManager();
    }

    @Override
    public final Object createRemote(ClientApi clientApi) {
        return clientApi.createInterstitialAdManager(new app.wrapper.RemoteObjectWrapper(this.context), this.adRequest, this.query, this.nativeOptions, 231700000);
    }

    @Override
    public final Object createLocal() {
        AdManagerCreator creator = (AdManagerCreator) this.adapterFactory.a;
        return creator.create(this.context, this.adRequest, this.query, this.nativeOptions, 2);
    }
}
