// Stand-in for the consent SDK's form builder: the components a form is built from and its data.
package formbuilder;

import app.consent.ComponentFactory;
import app.consent.FormData;

public final class FormBuilder {
    public final ComponentFactory components;
    public FormData formData;

    public FormBuilder(ComponentFactory components) {
        this.components = components;
    }
}
