// Stand-in for the push SDK's registry of requests still running, by key.
package app.messaging;

import java.util.HashSet;
import java.util.Set;

public final class RequestRegistry {
    public final Set<String> pending = new HashSet<>();
}
