// Stands in for datatransport's WorkScheduler.
package app.scheduling;

import event.EventContext;

public interface WorkScheduler {
    void schedule(EventContext context, int attempt, boolean force);
}
