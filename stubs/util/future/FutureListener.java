// Stands in for AbstractFuture's listener node: a task and its executor, linked in a stack.
package util.future;

import java.util.concurrent.Executor;

public final class FutureListener {
    public static final FutureListener sentinel = new FutureListener(null, null);

    public final Runnable task;
    public final Executor executor;
    public FutureListener next;

    public FutureListener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
