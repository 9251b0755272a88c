// Stand-in for the event store's clean-up step: the store keeps no events, so none are older than
// the cutoff and the count removed is 0.
package store;

import retry.Executable;

public final class CleanUpOperation implements Executable {
    public final EventStore store;
    public final long cutoff;

    public CleanUpOperation(EventStore store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    @Override
    public Object execute(Object database) {
        return 0;
    }
}
