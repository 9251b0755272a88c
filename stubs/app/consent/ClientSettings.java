// Stand-in for the consent SDK's client settings (its configuration, kept as given).
package app.consent;

public final class ClientSettings {
    public final Object config;

    public ClientSettings(Object config) {
        this.config = config;
    }
}
