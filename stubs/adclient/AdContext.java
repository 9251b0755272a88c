// Stand-in for the ads SDK's client context: the client factory app-open ads use.
package adclient;

import app.internal.ClientRegistry;

public final class AdContext {
    public static final AdContext instance = new AdContext();

    public final android.support.v4.media.SdkComponent helper = ClientRegistry.instance.clientFactory;
}
