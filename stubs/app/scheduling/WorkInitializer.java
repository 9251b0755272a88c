// Stand-in for datatransport's WorkInitializer: the store and the scheduler its contexts go to.
package app.scheduling;

/**
 * No contexts are scheduled here; datatransport's WorkInitializer reschedules every stored context
 * on start.
 */
public class WorkInitializer {
    public final Object store;
    public final Object scheduler;

    public WorkInitializer(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
