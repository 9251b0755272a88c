// Stands in for R8-merged push SDK executors; kind 2 runs the work at once on the caller's thread.
package app.messaging;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable work) {
        work.run();
    }
}
