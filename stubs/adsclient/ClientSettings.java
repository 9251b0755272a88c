// Stand-in for the ads SDK's client settings: its flag reader.
package adsclient;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final FlagReader flagReader = new FlagReader();
}
