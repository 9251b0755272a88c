// Stands in for the installations service's cross-process file lock; in one process a plain lock.
package app.shared;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

public final class ProcessLock {
    private static final ReentrantLock LOCK = new ReentrantLock();
    private static final ProcessLock INSTANCE = new ProcessLock();

    /**
     * Waits for the lock and never returns null, whereas CrossProcessLock.acquire returns null
     * when the file lock fails.
     */
    public static ProcessLock acquire(Context context) {
        LOCK.lock();
        return INSTANCE;
    }

    public void release() {
        LOCK.unlock();
    }
}
