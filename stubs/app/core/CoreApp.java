// Stands in for the push/analytics core app object (not rebuilt): its context and a liveness check.
package app.core;

import android.content.Context;

public final class CoreApp {
    public final Context context;
    public boolean deleted;

    public CoreApp(Context context) {
        this.context = context;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("CoreApp was deleted");
        }
    }
}
