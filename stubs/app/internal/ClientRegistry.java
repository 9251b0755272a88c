// Stand-in for the ads SDK's client registry: holds the client factory (its local creator in a).
package app.internal;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final android.support.v4.media.b_2 clientFactory = new android.support.v4.media.b_2(new AdManagerCreator());
}
