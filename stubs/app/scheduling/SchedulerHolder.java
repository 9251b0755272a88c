// Stand-in for the datatransport part that resets the store's counters (it only holds the store).
package app.scheduling;

public final class SchedulerHolder {
    public final Object store;

    public SchedulerHolder(Object store) {
        this.store = store;
    }
}
