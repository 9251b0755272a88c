// Stands in for WorkManager's WorkerWrapper: the future of the work's outcome.
package workrunner;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Holds one raw SettableFuture, created unset.
 */
public final class WorkRunner {
    public final SettableFuture result = SettableFuture.create();
}
