/*
 * Receives the outcome of loading a consent form for ConsentManager. A loaded form is stored on
 * the manager and reported as status 1; an error is reported as status 2.
 */
package app.dialogs;

import androidx.annotation.NonNull;

import app.consent.ConsentForm;
import consentapi.FormErrorListener;
import consentapi.FormLoadListener;
import errors.FormError;

public final class ConsentFormCallbacks implements FormLoadListener, FormErrorListener {
    public final ConsentManager manager;

    public ConsentFormCallbacks(@NonNull ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFormLoaded(ConsentForm form) {
        // Both callbacks do nothing once the manager has no consent info or no listener.
        if (manager.consentInfo == null || manager.listener == null) return;
        manager.consentForm = form;
        manager.listener.handleConsentStatus(1);
    }

    @Override
    public final void onFormError(@NonNull FormError error) {
        if (manager.consentInfo == null || manager.listener == null) return;
        manager.listener.handleConsentStatus(2);
    }
}
