// Stands in for Glide's DiskCacheWriteLocker.WriteLockPool (kept locks, up to a limit); it also
// keeps the outcomes posted to it.
package pools;

import java.util.ArrayDeque;
import java.util.Queue;

import locks.LockEntry;

/**
 * Unlike Glide's WriteLockPool, this has no obtain(), and the size limit is passed in.
 */
public final class LockPool {
    public final int maxSize;
    public final Queue<LockEntry> pool = new ArrayDeque<>();
    public final Queue<Object> posted = new ArrayDeque<>();

    public LockPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public final void recycle(LockEntry entry) {
        synchronized (pool) {
            if (pool.size() < maxSize) {
                pool.offer(entry);
            }
        }
    }

    public final void post(Object outcome) {
        synchronized (posted) {
            posted.offer(outcome);
        }
    }
}
