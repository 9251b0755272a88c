// Stand-in for the measurement SDK's stored settings: whether the deferred deep link was fetched.
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeepLinkSettings {
    public final AtomicBoolean deepLinkFetched = new AtomicBoolean();
}
