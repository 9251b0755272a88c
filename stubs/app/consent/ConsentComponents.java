// Stand-in for the consent SDK's component holder: one per app, built from the SDK's factories;
// it provides the ConsentInformation and the form factory.
package app.consent;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.c0_2;

import formbuilder.FormBuilder;

public final class ConsentComponents {
    static ConsentComponents instance;

    public final Application application;
    public final Provider consentInformationProvider;
    public final Provider formFactoryProvider;
    /** The form being built: its bridge is made for it. */
    ConsentForm currentForm;

    private ConsentComponents(Application application) {
        this.application = application;
        ConsentStore store = (ConsentStore) new ModuleFactory(null, 1).get();
        ComponentFactory components = new ComponentFactory(new c0_2(application), new c0_2(new WebContext(application)),
                new c0_2(store), new FormSettingsFactory(), () -> currentForm, new c0_2(new ConsentLog()));
        FormFactory formFactory = new FormFactory(() -> new FormBuilder(components));
        ConsentInformation info = new ConsentInformation(new ContextFactory(new c0_2(application)).get(), store, formFactory);
        consentInformationProvider = new c0_2(info);
        formFactoryProvider = new c0_2(formFactory);
    }

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            instance = new ConsentComponents((Application) context.getApplicationContext());
        }
        return instance;
    }
}
