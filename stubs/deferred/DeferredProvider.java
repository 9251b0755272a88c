// Stands in for the component runtime's OptionalProvider: a provider set once, later.
package deferred;

import handlers.ProviderHandler;
import inject.ValueProvider;

public final class DeferredProvider {
    public static final ValueProvider NOT_SET = () -> null;

    public ProviderHandler handler;
    public volatile ValueProvider provider = NOT_SET;
}
