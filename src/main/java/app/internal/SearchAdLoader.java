/*
 * Supplies the three ways ClientCall can obtain a search ad manager. createRemote calls
 * ClientApi.createSearchAdManager with the context wrapped in a RemoteObjectWrapper. createLocal
 * uses the SdkComponent's creator as an AdManagerCreator. createFallback logs the local load and
 * returns a NoOpAdManager.
 */
package app.internal;

import android.content.Context;

public final class SearchAdLoader extends ClientCall {
    public final android.support.v4.media.SdkComponent adapterFactory;
    public final AdConfig adRequest;
    public final Context context;
    public final String query;

    public SearchAdLoader(android.support.v4.media.SdkComponent factory, Context context, AdConfig adConfig, String query) {
        this.adapterFactory = factory;
        this.context = context;
        this.adRequest = adConfig;
        this.query = query;
    }

    @Override
    public final Object createFallback() {
        android.support.v4.media.SdkComponent.logLocalLoader(this.context, "search");
        return new NoOpAdManager();
    }

    @Override
    public final Object createRemote(ClientApi clientApi) {
        return clientApi.createSearchAdManager(new app.wrapper.RemoteObjectWrapper(this.context), this.adRequest, this.query, 231700000);
    }

    @Override
    public final Object createLocal() {
        // There are no adapter options here, so null fills the argument where InterstitialLoader
        // passes its options, and 3 goes where that class passes 2.
        return ((AdManagerCreator) this.adapterFactory.creator).create(this.context, this.adRequest, this.query, null, 3);
    }
}
