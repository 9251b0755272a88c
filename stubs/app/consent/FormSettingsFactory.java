// Stand-in for the consent SDK's factory of form settings.
package app.consent;

import app.shared.FormSettings;

public final class FormSettingsFactory implements Provider {
    @Override
    public FormSettings get() {
        return new FormSettings();
    }
}
