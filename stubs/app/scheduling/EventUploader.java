// Stand-in for datatransport's Uploader: its parts, and upload keeps the contexts it was given.
package app.scheduling;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.events.EventContext;
import app.persistence.EventStore;
import app.sync.SyncGuard;
import app.time.TimeSource;

public final class EventUploader {
    public final Context context;
    public final EventStore eventStore;
    public final Object metricsStore;
    public final RetryScheduler scheduler;
    public final SyncGuard guard;
    public final TimeSource clock;
    public final List<EventContext> uploaded = new ArrayList<>();

    public EventUploader(Context context, EventStore eventStore, Object metricsStore, RetryScheduler scheduler, SyncGuard guard, TimeSource clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
        this.scheduler = scheduler;
        this.guard = guard;
        this.clock = clock;
    }

    /**
     * Only records the context; datatransport's Uploader.upload sends the context's pending events
     * through its backend on an executor.
     */
    public void upload(EventContext context, int attempt) {
        uploaded.add(context);
    }
}
