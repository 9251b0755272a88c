// Stands in for the rate-prompt library's rule registry: the rules kept per event key.
package events;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rules.ThresholdRule;

public class ListenerMap {

    public final ConcurrentHashMap<String, List<ThresholdRule>> listeners = new ConcurrentHashMap<>();
}
