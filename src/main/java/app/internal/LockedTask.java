/*
 * Runnable that calls SdkInitializer.initialize(context) while holding the initializer's lock, so
 * the call never overlaps other code synchronized on that lock. The mode from the constructor
 * picks a branch in run: 0 runs the locked call inline, and any other value reaches the same
 * locked call through runLocked.
 */
package app.internal;

import android.content.Context;

public final class LockedTask implements Runnable {
    public final Context context;
    public final int mode;
    public final SdkInitializer owner;

    public LockedTask(SdkInitializer initializer, Context context, int mode) {
        this.mode = mode;
        this.owner = initializer;
        this.context = context;
    }

    private final void runLocked() {
        SdkInitializer initializer = this.owner;
        Context context = this.context;
        synchronized (initializer.lock) {
            initializer.initialize(context);
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SdkInitializer initializer = this.owner;
                Context context = this.context;
                synchronized (initializer.lock) {
                    initializer.initialize(context);
                }
                return;
            default:
                runLocked();
                return;
        }
    }
}
