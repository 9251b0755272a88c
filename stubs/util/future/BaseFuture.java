// Stands in for AbstractFuture (the base of ResolvableFuture): a future completed once by set,
// setException or cancel; its fields are swapped through atomicHelper, as Waiter and the helpers expect.
package util.future;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

public abstract class BaseFuture implements ListenableFuture {
    public static final boolean generateCancellationCauses = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    public static final AtomicHelper atomicHelper;
    private static final Object NULL = new Object();

    static {
        AtomicHelper helper;
        try {
            helper = new UpdaterAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Waiter.class, "waiters"),
                    AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, FutureListener.class, "listeners"),
                    AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value"));
        } catch (Throwable t) {
            // The fallback happens silently; AbstractResolvableFuture logs the failure at SEVERE
            // before it uses its synchronized helper.
            helper = new SynchronizedAtomicHelper();
        }
        atomicHelper = helper;
    }

    public volatile Object value;
    public volatile FutureListener listeners;
    public volatile Waiter waiters;

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable failure) {
        return complete(new FailureHolder(failure));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Cancellation cancellation = generateCancellationCauses
                ? new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."))
                : mayInterruptIfRunning ? Cancellation.causelessInterrupted : Cancellation.causelessCancelled;
        // No interruptTask hook runs for mayInterruptIfRunning, unlike AbstractResolvableFuture,
        // which calls it once the cancellation is stored.
        return complete(cancellation);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            // An already completed value is returned even when the interrupt flag is set;
            // AbstractFuture.get throws InterruptedException first.
            return result(await(false, 0));
        } catch (TimeoutException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return result(await(true, unit.toNanos(timeout)));
    }

    @Override
    public void addListener(Runnable task, Executor executor) {
        FutureListener head = listeners;
        FutureListener node = new FutureListener(task, executor);
        while (head != FutureListener.sentinel) {
            node.next = head;
            if (atomicHelper.casListeners(this, head, node)) {
                return;
            }
            head = listeners;
        }
        // A RuntimeException from the executor propagates here; AbstractFuture catches and logs
        // it.
        executor.execute(task);
    }

    private boolean complete(Object result) {
        if (!atomicHelper.casValue(this, null, result)) {
            return false;
        }
        Waiter waiter;
        do {
            waiter = waiters;
        } while (!atomicHelper.casWaiters(this, waiter, Waiter.sentinel));
        for (; waiter != null; waiter = waiter.next) {
            Thread thread = waiter.thread;
            if (thread != null) {
                waiter.thread = null;
                LockSupport.unpark(thread);
            }
        }
        FutureListener head;
        do {
            head = listeners;
        } while (!atomicHelper.casListeners(this, head, FutureListener.sentinel));
        FutureListener reversed = null;
        while (head != null) {
            FutureListener next = head.next;
            head.next = reversed;
            reversed = head;
            head = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            // A throwing executor stops the remaining listeners and propagates out of set or
            // cancel; AbstractFuture logs the exception and goes on.
            reversed.executor.execute(reversed.task);
        }
        return true;
    }

    private Object await(boolean timed, long nanos) throws InterruptedException, TimeoutException {
        long end = System.nanoTime() + nanos;
        Waiter waiter = null;
        Object result;
        while ((result = value) == null) {
            if (Thread.interrupted()) {
                // Only the thread is cleared and the node stays linked; AbstractFuture's
                // removeWaiter also unlinks it.
                if (waiter != null) waiter.thread = null;
                throw new InterruptedException();
            }
            if (waiter == null) {
                Waiter head = waiters;
                if (head == Waiter.sentinel) continue;
                waiter = new Waiter();
                atomicHelper.setNext(waiter, head);
                if (!atomicHelper.casWaiters(this, head, waiter)) {
                    waiter = null;
                    continue;
                }
            }
            if (!timed) {
                LockSupport.park(this);
            } else if (end - System.nanoTime() > 0) {
                LockSupport.parkNanos(this, end - System.nanoTime());
            } else {
                waiter.thread = null;
                throw new TimeoutException();
            }
        }
        return result;
    }

    private static Object result(Object result) throws ExecutionException {
        if (result instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) result).cause);
            throw e;
        }
        if (result instanceof FailureHolder) {
            throw new ExecutionException(((FailureHolder) result).failure);
        }
        return result == NULL ? null : result;
    }
}
