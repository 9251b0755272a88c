// Stands in for R8-merged datatransport/messaging lambdas: 7 fails a locked-database wait,
// 20 passes a restarted service's result on.
package app.listeners;

import app.sync.SyncException;
import tasks.AsyncResult;
import tasks.TaskContinuation;

public final class IntListener implements TaskContinuation {
    public final int kind;

    public IntListener(int kind) {
        this.kind = kind;
    }

    public Object handle(Throwable failure) {
        throw new SyncException("Timed out while trying to acquire the lock.", failure);
    }

    @Override
    public Object onResult(AsyncResult task) {
        return task.getResult();
    }
}
