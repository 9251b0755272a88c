// Stands in for the consent-form SDK's provider interface (javax.inject-style get()).
package app.consent;

public interface Provider {
    Object get();

    /** The same call under the name the consent manager uses. */
    default Object provide() {
        return get();
    }
}
