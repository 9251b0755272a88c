// Stands in for the component runtime's Deferred.DeferredHandler.
package handlers;

import inject.ValueProvider;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
