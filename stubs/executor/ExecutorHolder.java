// Stands in for datatransport's SynchronizationGuard as MixedTasks names it (post = runCriticalSection).
package executor;

import store.Computable;

public interface ExecutorHolder {
    Object post(Computable work);
}
