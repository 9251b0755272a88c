/*
 * Supplies the three ways ClientCall can obtain an interstitial ad manager. createRemote calls
 * ClientApi.createInterstitialAdManager with the context wrapped in a RemoteObjectWrapper.
 * createLocal goes through the SdkComponent's creator, cast to AdManagerCreator. createFallback
 * logs the local load and returns a NoOpAdManager. All three reuse the final context, config,
 * query and options given to the constructor.
 */
package app.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.BaseAdapterCreator;
import com.google.android.gms.internal.ads.AdapterCreator;

public final class InterstitialLoader extends ClientCall {
    public final android.support.v4.media.SdkComponent adapterFactory;
    public final AdConfig adRequest;
    public final Context context;
    public final BaseAdapterCreator nativeOptions;
    public final String query;

    public InterstitialLoader(android.support.v4.media.SdkComponent factory, Context context, AdConfig adConfig, String query, AdapterCreator options) {
        this.adapterFactory = factory;
        this.context = context;
        this.adRequest = adConfig;
        this.query = query;
        this.nativeOptions = options;
    }

    @Override
    public final Object createFallback() {
        android.support.v4.media.SdkComponent.logLocalLoader(this.context, "interstitial");
        return new NoOpAdManager();
    }

    @Override
    public final Object createRemote(ClientApi clientApi) {
        return clientApi.createInterstitialAdManager(new app.wrapper.RemoteObjectWrapper(this.context), this.adRequest, this.query, this.nativeOptions, 231700000);
    }

    @Override
    public final Object createLocal() {
        AdManagerCreator creator = (AdManagerCreator) this.adapterFactory.creator;
        // The last argument is 2 here, while SearchAdLoader passes 3 to the same create method.
        return creator.create(this.context, this.adRequest, this.query, this.nativeOptions, 2);
    }
}
