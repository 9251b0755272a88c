// Stands in for the rate-prompt library's rule registry: the rules kept per event key.
package events;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rules.ThresholdRule;

public class RuleMap {

    public final ConcurrentHashMap<String, List<ThresholdRule>> rulesByEvent = new ConcurrentHashMap<>();
}
