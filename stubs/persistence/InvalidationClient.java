// Stands in for Room's multi-instance invalidation client: the tracker it notifies.
package persistence;

public final class InvalidationClient {
    public final TableTracker tracker;

    public InvalidationClient(TableTracker tracker) {
        this.tracker = tracker;
    }
}
