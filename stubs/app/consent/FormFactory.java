// Stand-in for the consent SDK's form state: the form data of the last info update (null when no
// form is available, under both names the code reads) and the provider of form builders.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormFactory {
    public final AtomicReference<FormData> formDataRef = new AtomicReference<>();
    public final AtomicReference<FormData> form = formDataRef;
    public final Provider builderProvider;

    public FormFactory(Provider builderProvider) {
        this.builderProvider = builderProvider;
    }
}
