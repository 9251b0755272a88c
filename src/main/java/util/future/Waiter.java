/*
 * One node in a future's linked list of waiting threads. A node made with the no-argument
 * constructor records the current thread through the shared helper, while the static sentinel
 * records no thread.
 */
package util.future;

public final class Waiter {

    public volatile Thread thread;
    public volatile Waiter next;

    public static final Waiter sentinel;

    static {
        Waiter empty = new Waiter(0);
        sentinel = empty;
    }

    public Waiter() {
        // Goes through BaseFuture.atomicHelper, so that helper must be set before any waiter is
        // created this way.
        BaseFuture.atomicHelper.setThread(this, Thread.currentThread());
    }

    public Waiter(int unused) {
        // Used for the sentinel; records no thread.
    }
}
