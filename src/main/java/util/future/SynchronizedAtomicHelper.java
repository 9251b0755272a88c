/*
 * Does the future's compare-and-set operations by locking on the future itself and comparing
 * references. Waiter links and threads are written as plain field assignments with no lock.
 */
package util.future;

public final class SynchronizedAtomicHelper extends AtomicHelper {

    public SynchronizedAtomicHelper() {
        super(0);
    }

    @Override
    public final boolean casListeners(BaseFuture future, FutureListener expect, FutureListener update) {
        // All three compare methods lock the same future object, so they run one at a time for
        // that future. Each comparison is by reference, not equals.
        synchronized (future) {
            if (future.listeners == expect) {
                future.listeners = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean casValue(BaseFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value == expect) {
                future.value = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean casWaiters(BaseFuture future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters == expect) {
                future.waiters = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
