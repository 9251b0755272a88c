// Stands in for the rate-prompt library's event log: records events in the store and checks the
// rules registered per event against them.
package tracking;

import java.util.List;
import java.util.Map;

import app.cache.DiskCache;

import events.RuleMap;

import rules.ThresholdRule;

public final class EventLog extends RuleMap {

    /** Kinds of tracked value: COUNT how often the event happened, 1 whole days since it last did. */
    public static final int COUNT = 0;
    private static final long DAY = 86_400_000L;

    public final DiskCache store;
    public final int kind;

    public EventLog(DiskCache store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    public void record(String key) {
        store.putLong("count_" + key, store.getLong("count_" + key, 0) + 1);
        store.putLong("last_" + key, System.currentTimeMillis());
    }

    /** An event that never happened is endlessly long ago. */
    public long valueOf(String key) {
        if (kind == COUNT) return store.getLong("count_" + key, 0);
        long last = store.getLong("last_" + key, -1);
        return last < 0 ? Long.MAX_VALUE : (System.currentTimeMillis() - last) / DAY;
    }

    public boolean allows() {
        for (Map.Entry<String, List<ThresholdRule>> entry : rulesByEvent.entrySet()) {
            for (ThresholdRule rule : entry.getValue()) {
                if (!rule.accept(valueOf(entry.getKey()))) return false;
            }
        }
        return true;
    }
}
