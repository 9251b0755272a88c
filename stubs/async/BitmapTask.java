// Stands in for androidx.concurrent's ResolvableFuture with set() inlined by R8 at its caller: the
// result is compare-and-set through RESULT_UPDATER (from UNSET), then complete() releases get().
package async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class BitmapTask implements Future<Object> {
    public static final Object UNSET = null;
    private static final Object CANCELLED = new Object();
    public static final AtomicReferenceFieldUpdater<BitmapTask, Object> RESULT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(BitmapTask.class, Object.class, "value");

    public volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);

    public final void complete() {
        done.countDown();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored and no listeners run; AbstractResolvableFuture.cancel
        // calls interruptTask when asked and fires its listeners.
        if (RESULT_UPDATER.compareAndSet(this, UNSET, CANCELLED)) {
            complete();
            return true;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return value == CANCELLED;
    }

    @Override
    public boolean isDone() {
        return value != UNSET;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() {
        if (value == CANCELLED) {
            throw new CancellationException();
        }
        return value;
    }
}
