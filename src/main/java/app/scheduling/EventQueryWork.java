package app.scheduling;

import app.events.EventContext;
import app.persistence.ContextQuery;
import app.persistence.SqliteEventStore;
import app.sync.GuardedWork;

/**
 * Runs a context query inside a store transaction. Action 0 returns a Boolean; any other action
 * returns an Iterable.
 */
public final class EventQueryWork implements GuardedWork {
    public final int action;
    public final EventUploader uploader;
    public final EventContext eventContext;

    @Override
    public final Object execute() {
        int i = this.action;
        EventContext eventContext = this.eventContext;
        EventUploader eventUploader = this.uploader;
        switch (i) {
            case 0:
                SqliteEventStore store = (SqliteEventStore) eventUploader.eventStore;
                // The Boolean is unboxed and then boxed again, because execute returns Object.
                return ((Boolean) store.inTransaction(new ContextQuery(store, eventContext, 0))).booleanValue();
            default:
                SqliteEventStore store2 = (SqliteEventStore) eventUploader.eventStore;
                return (Iterable) store2.inTransaction(new ContextQuery(store2, eventContext, 1));
        }
    }

    public EventQueryWork(EventUploader eventUploader, EventContext eventContext, int i) {
        this.action = i;
        this.uploader = eventUploader;
        this.eventContext = eventContext;
    }
}
