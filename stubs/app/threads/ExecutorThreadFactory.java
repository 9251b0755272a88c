// Stand-in for the consent SDK's thread factory: the pool's thread becomes the executor's owner
// thread, so tasks it submits run inline.
package app.threads;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;

import app.consent.SingleThreadExecutor;

public final class ExecutorThreadFactory implements ThreadFactory {
    public final SingleThreadExecutor executor;

    public ExecutorThreadFactory(SingleThreadExecutor executor) {
        this.executor = executor;
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(() -> {
            executor.ownerThread = new WeakReference(Thread.currentThread());
            task.run();
        }, "ConsentThread-" + executor.threadCounter.getAndIncrement());
    }
}
