/*
 * Executor whose behaviour is chosen by kind. Kind 0 and any unlisted kind, such as 1, start a new
 * thread per task. Kind 2 uses ArchTaskExecutor's disk IO executor and kind 5 posts to the main
 * thread. Kinds 3, 4, 6 and 7 run the task synchronously on the caller's thread, so any exception
 * reaches the caller.
 */
package app.dispatch2;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * Executor whose behaviour depends on {@code kind}: a new thread, the shared IO executor,
 * the main thread handler, or running the task directly.
 */
public final class ThreadExecutor implements Executor {

    public final int kind;

    public ThreadExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                new Thread(runnable).start();
                break;
            case 2:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                break;
            case 3:
                runnable.run();
                break;
            case 4:
                runnable.run();
                break;
            case 5:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                break;
            case 6:
                runnable.run();
                break;
            case 7:
                runnable.run();
                break;
            default:
                // getClass() makes a null task fail here with NullPointerException, before any
                // thread is created.
                runnable.getClass();
                new Thread(runnable).start();
                break;
        }
    }
}
