// Stands in for the consent SDK's form component (R8 placed it in this package), whose
// formProvider provides the form for the given form data.
package androidx.appcompat.widget;

import app.consent.ComponentFactory;
import app.consent.ConsentFormProvider;
import app.consent.FormData;

public final class ConsentFormComponent {
    public final Object formProvider;

    public ConsentFormComponent(ComponentFactory components, FormData formData) {
        this.formProvider = new ConsentFormProvider(components, formData);
    }
}
