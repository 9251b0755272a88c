/*
 * Does the future's compare-and-set operations with AtomicReferenceFieldUpdater instances that the
 * caller supplies, one for each field of the future and of its waiter nodes. The constructor takes
 * them in the order thread, waiter next, waiters, listeners, value. Each updater must target the
 * field its slot names, or every operation acts on the wrong field.
 */
package util.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UpdaterAtomicHelper extends AtomicHelper {

    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    public UpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater waiterNextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        super(0);
        this.threadUpdater = threadUpdater;
        this.waiterNextUpdater = waiterNextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casListeners(BaseFuture future, FutureListener expect, FutureListener update) {
        AtomicReferenceFieldUpdater updater;
        // The attempt repeats only while the field still reads as expect. Returning false
        // therefore means a different value was seen in the field.
        do {
            updater = this.listenersUpdater;
            if (updater.compareAndSet(future, expect, update)) return true;
        } while (updater.get(future) == expect);

        return false;
    }

    @Override
    public final boolean casValue(BaseFuture future, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.valueUpdater;
            if (updater.compareAndSet(future, expect, update)) return true;
        } while (updater.get(future) == expect);

        return false;
    }

    @Override
    public final boolean casWaiters(BaseFuture future, Waiter expect, Waiter update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.waitersUpdater;
            if (updater.compareAndSet(future, expect, update)) return true;
        } while (updater.get(future) == expect);

        return false;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        // lazySet makes an ordered write that other threads may not see at once, which is cheaper
        // than a volatile set.
        this.waiterNextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
