// Stands in for WorkManager's WorkForegroundRunnable: its future and the worker asked for
// foreground info.
package foreground;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Holds only the future and the worker; unlike WorkManager's WorkForegroundRunnable, it is not a
 * Runnable and never asks the worker for foreground info.
 */
public final class ForegroundTask {
    public final SettableFuture future = SettableFuture.create();
    public final ListenableWorker worker;

    public ForegroundTask(ListenableWorker worker) {
        this.worker = worker;
    }
}
