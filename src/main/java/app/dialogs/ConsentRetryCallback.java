package app.dialogs;

import androidx.annotation.NonNull;

public final class ConsentRetryCallback {

    public final ConsentManager manager;
    /**
     * Carries the updateGdpr flag passed to requestConsentUpdate.
     */
    public final boolean retryOnFailure;

    public ConsentRetryCallback(@NonNull ConsentManager manager, boolean retryOnFailure) {
        this.manager = manager;
        this.retryOnFailure = retryOnFailure;
    }
}
