// Stand-in for the consent SDK's factory interface (a provider that builds its value).
package app.consent;

public interface Factory extends Provider {
}
