// Stand-in for datatransport's WorkInitializer as MixedTasks names it: adds the guard it runs under.
package scheduling;

import app.scheduling.WorkInitializer;
import executor.ExecutorHolder;

public final class Scheduler extends WorkInitializer {
    public final ExecutorHolder executor;

    public Scheduler(Object store, Object scheduler, ExecutorHolder executor) {
        super(store, scheduler);
        this.executor = executor;
    }
}
