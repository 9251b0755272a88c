/*
 * Runs tasks one at a time. Each submitted Runnable is wrapped in a DispatchTask and queued, and
 * only one wrapper is handed to the underlying executor at a time. Each wrapper's finally calls
 * scheduleNext to start the next one. The queue and active are only touched under lock. Kind 0
 * wraps commands as DispatchTask kind 0, while other kinds null-check the command and wrap it as
 * kind 3; queue handling is otherwise the same.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Executor that runs submitted tasks one at a time, in order, on the wrapped executor.
 */
public final class SerialExecutor implements Executor {

    public final int kind;
    public final Executor executor;
    public final ArrayDeque tasks;
    public final Object lock;
    /**
     * Null means idle: a submit that sees null starts the queue itself, otherwise the running
     * wrapper picks the new task up when it finishes.
     */
    public Runnable active;

    /**
     * Only kind 1 null-checks the executor; the fields are otherwise set the same way for every
     * kind.
     */
    public SerialExecutor(Executor executor, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.lock = new Object();
            this.tasks = new ArrayDeque();
            this.executor = executor;
            return;
        }
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    private final void enqueue(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "command");
        synchronized (this.lock) {
            this.tasks.offer(new DispatchTask(this, runnable));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    private final void runNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            // active becomes null when the queue is empty, which is what lets the next submit
            // restart the chain.
            this.active = runnable;
            if (runnable != null) {
                // This executes while holding lock. With a direct executor the wrapper runs on
                // this thread, and because Java monitors are reentrant, its nested scheduleNext
                // still gets the lock.
                this.executor.execute(runnable);
            }
        }
    }

    /**
     * Called by each wrapper after its command finishes, and by execute when the executor is idle.
     */
    public final void scheduleNext() {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.executor.execute(runnable);
                    }
                }
                break;
            default:
                runNext();
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        Object lock = this.lock;
        switch (kind) {
            case 0:
                synchronized (lock) {
                    this.tasks.add(new DispatchTask(this, 0, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                break;
            default:
                enqueue(runnable);
                break;
        }
    }
}
