// Stands in for datatransport's SynchronizationGuard; post and runGuarded are one method.
package app.sync;

import executor.ExecutorHolder;
import store.Computable;

public interface SyncGuard extends ExecutorHolder {
    Object runGuarded(Computable work);

    @Override
    default Object post(Computable work) {
        return runGuarded(work);
    }
}
