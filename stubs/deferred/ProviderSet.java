// Stands in for the component runtime's LazySet: providers queued until the values are made.
package deferred;

import java.util.HashSet;
import java.util.Set;

public final class ProviderSet {
    public final Set pendingProviders = new HashSet();
    public volatile Set values;
}
