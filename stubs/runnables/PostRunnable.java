// Stands in for the task that hands a value to its LockPool on the posting handler's thread.
package runnables;

import pools.LockPool;
import support.compat.CompatDelegate;

public final class PostRunnable implements Runnable {
    public final CompatDelegate delegate;
    public final LockPool pool;
    public final Object value;
    public final int kind;

    public PostRunnable(CompatDelegate delegate, LockPool pool, Object value, int kind) {
        this.delegate = delegate;
        this.pool = pool;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        pool.post(value);
    }
}
