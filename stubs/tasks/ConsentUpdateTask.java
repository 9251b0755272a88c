// Stand-in for the consent SDK's info update: on its executor it reads the stored status (3
// obtained, 1 not required, anything else required), keeps the form data (none when not
// required) and reports to the app's callbacks on the main thread, as the app's callbacks do:
// handleFormAction 1 required, 2 not required, 3 obtained, 4 failed (ConsentInformation.failRequests).
package tasks;

import android.app.Activity;

import app.consent.AppExecutors;
import app.consent.ConsentInformation;
import app.consent.ConsentStore;
import app.consent.FormData;
import app.dialogs.ConsentManager;
import app.dialogs.ConsentRetryCallback;
import consentapi.RequestParameters;

public final class ConsentUpdateTask implements Runnable {
    static final FormData FORM = new FormData("https://consent.example/",
            "<html><body><p>Ads in this app may use data about you. Do you consent?</p></body></html>");

    public final ConsentRetryCallback onSuccess;
    public final ConsentRetryCallback onFailure;

    public ConsentUpdateTask(ConsentStore requester, Activity activity, RequestParameters parameters,
                             ConsentRetryCallback onSuccess, ConsentRetryCallback onFailure) {
        // The requester, activity and parameters are ignored, so the outcome rests only on the
        // stored preference, with no request to the consent service as the SDK makes.
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        ConsentManager manager = onSuccess.manager;
        if (ConsentInformation.failRequests) {
            AppExecutors.mainHandler.post(() -> manager.listener.handleFormAction(4, onFailure.updateGdpr));
            return;
        }
        int stored = manager.consentInfo.storage.preferences.getInt("consent_status", 0);
        int action = stored == 3 ? 3 : stored == 1 ? 2 : 1;
        manager.consentInfo.formHolder.form.set(action == 2 ? null : FORM);
        AppExecutors.mainHandler.post(() -> manager.listener.handleFormAction(action, onSuccess.updateGdpr));
    }
}
