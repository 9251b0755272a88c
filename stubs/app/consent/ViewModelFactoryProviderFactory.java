// Stand-in for the consent SDK's factory of form settings.
package app.consent;

import app.shared.ViewModelFactoryProvider;

public final class ViewModelFactoryProviderFactory implements Provider {
    @Override
    public ViewModelFactoryProvider get() {
        return new ViewModelFactoryProvider();
    }
}
