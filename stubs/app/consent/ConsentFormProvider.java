// Stand-in for the consent SDK's form provider: builds a form for the form data, with its own web
// view context and the components that make its bridge.
package app.consent;

import androidx.fragment.app.ValueHolder;

public final class ConsentFormProvider implements Provider {
    public final ComponentFactory components;
    public final FormData formData;

    public ConsentFormProvider(ComponentFactory components, FormData formData) {
        this.components = components;
        this.formData = formData;
    }

    @Override
    public ConsentForm get() {
        ConsentComponents holder = ConsentComponents.instance;
        WebViewContext context = new WebViewContext(holder.application);
        ConsentForm form = new ConsentForm(holder.application, formData, new WebViewFactory(new ValueHolder(context), components), context);
        holder.currentForm = form;
        return form;
    }
}
