// Stands in for the task that hands an error code to its LockPool on the posting handler's thread.
package handlers;

import pools.LockPool;
import support.compat.CompatDelegate;

public final class DispatchTask implements Runnable {
    public final CompatDelegate delegate;
    public final LockPool pool;
    public final int code;
    public final int kind;
    public final int flags;

    public DispatchTask(CompatDelegate delegate, LockPool pool, int code, int kind, int flags) {
        this.delegate = delegate;
        this.pool = pool;
        this.code = code;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        pool.post(Integer.valueOf(code));
    }
}
