// Stand-in for the consent SDK's component holder: one per app, built from the SDK's factories;
// it provides the ConsentInformation and the form factory.
package app.consent;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.ValueHolder;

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
        ComponentFactory components = new ComponentFactory(new ValueHolder(application), new ValueHolder(new WebContext(application)),
                new ValueHolder(store), new FormSettingsFactory(), () -> currentForm, new ValueHolder(new ConsentLog()));
        FormFactory formFactory = new FormFactory(() -> new FormBuilder(components));
        ConsentInformation info = new ConsentInformation(new ContextFactory(new ValueHolder(application)).get(), store, formFactory);
        consentInformationProvider = new ValueHolder(info);
        formFactoryProvider = new ValueHolder(formFactory);
    }

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            instance = new ConsentComponents((Application) context.getApplicationContext());
        }
        return instance;
    }
}
