/*
 * Reports status 4 to the manager's listener only when the stored "consent_status" is 3. Any other
 * value (0 when unset), missing consent info or a null listener sends nothing.
 */
package app.dialogs;

import androidx.annotation.NonNull;

public final class ConsentStatusChecker {

    public final ConsentManager manager;

    public ConsentStatusChecker(@NonNull ConsentManager manager) {
        this.manager = manager;
    }

    public final void checkStatus() {
        if (manager.listener == null) {
            return;
        }
        boolean flag = manager.consentInfo != null
                && manager.consentInfo.storage.preferences.getInt("consent_status", 0) == 3;
        if (flag) {
            manager.listener.handleConsentStatus(4);
        }
    }
}
