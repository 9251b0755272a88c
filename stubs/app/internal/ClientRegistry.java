// Stand-in for the ads SDK's client registry: holds the client factory (with its local creator).
package app.internal;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final android.support.v4.media.SdkComponent clientFactory = new android.support.v4.media.SdkComponent(new AdManagerCreator());
}
