/*
 * Records an unsuccessful upload round for a context. If the batch holds any events, their
 * num_attempts values are each raised by one, together with a per-transport count of events that
 * have reached 16 attempts. In every case it then moves the context's next request time to the
 * current clock time plus the delay.
 */
package app.scheduling;

import app.events.EventContext;
import app.persistence.NextRequestUpdate;
import app.persistence.SqliteEventStore;
import app.queries.StatementWork;
import app.sync.GuardedWork;

public final class IncrementAttemptsWork implements GuardedWork {
    public final EventUploader uploader;
    public final Iterable events;
    public final EventContext eventContext;
    public final long delay;

    @Override
    public final Object execute() {
        EventUploader eventUploader = this.uploader;
        SqliteEventStore store = (SqliteEventStore) eventUploader.eventStore;
        Iterable events = this.events;
        // An empty batch skips the UPDATE, but the next request time below is still written.
        if (events.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SqliteEventStore.toIdList(events);
            // The statement work gets both the increment and the grouped count query for events at
            // 16 or more attempts.
            store.inTransaction(new StatementWork(1, store, sql, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name"));
        }
        // For example, a clock time of 10000 and a delay of 5000 set the next request to 15000.
        long next = eventUploader.clock.now() + this.delay;
        store.inTransaction(new NextRequestUpdate(next, this.eventContext));
        return null;
    }

    public IncrementAttemptsWork(EventUploader eventUploader, Iterable events, EventContext eventContext, long delay) {
        this.uploader = eventUploader;
        this.events = events;
        this.eventContext = eventContext;
        this.delay = delay;
    }
}
