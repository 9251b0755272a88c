// Stand-in for the consent SDK's storage: its own preferences, which hold the consent status
// (0 unknown, 1 not required, 2 required, 3 obtained) and the user's choice.
package app.consent;

import android.app.Application;
import android.content.SharedPreferences;

public final class ConsentContext {
    public final Application application;
    public final SharedPreferences preferences;

    public ConsentContext(Application application) {
        this.application = application;
        this.preferences = application.getSharedPreferences("consent_sdk", 0);
    }
}
