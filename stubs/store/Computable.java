// Stands in for datatransport's SynchronizationGuard.CriticalSection: work run under the store's guard.
package store;

public interface Computable {
    Object compute();
}
