// Stands in for a shrunk class R8 merged into this name: the consent SDK's form component, whose
// e provides the form for the given form data.
package androidx.appcompat.widget;

import app.consent.ComponentFactory;
import app.consent.ConsentFormProvider;
import app.consent.FormData;

public final class s4_2 {
    public final Object e;

    public s4_2(ComponentFactory components, FormData formData) {
        this.e = new ConsentFormProvider(components, formData);
    }
}
