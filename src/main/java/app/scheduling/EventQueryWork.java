/*
 * Runs a context query inside the uploader's event store transaction and returns what it yields.
 * Code 0 returns the result as a Boolean, and any other code returns it as an Iterable, so callers
 * must cast the Object from execute to match the code they chose.
 */
package app.scheduling;

import app.events.EventContext;
import app.persistence.ContextQuery;
import app.persistence.SqliteEventStore;
import app.sync.GuardedWork;

public final class EventQueryWork implements GuardedWork {
    public final int action;
    public final EventUploader uploader;
    public final EventContext eventContext;

    @Override
    public final Object execute() {
        int action = this.action;
        EventContext eventContext = this.eventContext;
        EventUploader eventUploader = this.uploader;
        switch (action) {
            case 0:
                // Both branches assume the uploader's store is a SqliteEventStore; any other store
                // type throws ClassCastException.
                SqliteEventStore store = (SqliteEventStore) eventUploader.eventStore;
                // The transaction result is cast and unboxed, so a null result throws
                // NullPointerException; it is then boxed again as the returned Object.
                return ((Boolean) store.inTransaction(new ContextQuery(store, eventContext, 0))).booleanValue();
            default:
                SqliteEventStore eventStore = (SqliteEventStore) eventUploader.eventStore;
                return (Iterable) eventStore.inTransaction(new ContextQuery(eventStore, eventContext, 1));
        }
    }

    public EventQueryWork(EventUploader eventUploader, EventContext eventContext, int action) {
        this.action = action;
        this.uploader = eventUploader;
        this.eventContext = eventContext;
    }
}
