/*
 * Holds the manager and the updateGdpr flag for one consent update request; requestConsentUpdate
 * creates one for success and one for failure.
 */
package app.dialogs;

import androidx.annotation.NonNull;

public final class ConsentRetryCallback {

    public final ConsentManager manager;
    /**
     * The updateGdpr flag passed to requestConsentUpdate.
     */
    public final boolean updateGdpr;

    public ConsentRetryCallback(@NonNull ConsentManager manager, boolean updateGdpr) {
        this.manager = manager;
        this.updateGdpr = updateGdpr;
    }
}
