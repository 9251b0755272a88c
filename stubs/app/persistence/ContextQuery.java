// Stand-in for the store's per-context queries: the store keeps no events, so 0 (has pending
// events?) answers false and 1 (the pending events) an empty list.
package app.persistence;

import java.util.ArrayList;

import app.events.EventContext;
import retry.Executable;

public final class ContextQuery implements Executable {
    public final SqliteEventStore store;
    public final EventContext context;
    public final int kind;

    public ContextQuery(SqliteEventStore store, EventContext context, int kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object execute(Object database) {
        return kind == 0 ? Boolean.FALSE : new ArrayList();
    }
}
