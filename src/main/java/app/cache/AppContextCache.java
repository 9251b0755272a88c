/*
 * Lazily builds one process-wide ContextCache on the first request and returns that same instance
 * to every later caller; locking on the singleton means concurrent first calls build it only once.
 */
package app.cache;

import android.content.Context;

import wrapper.ContextCache;

public final class AppContextCache {

    public static final AppContextCache INSTANCE = new AppContextCache();

    public ContextCache cache = null;

    public static ContextCache getCache(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.cache == null) {
                // Prefers the application context so the long-lived cache does not keep an
                // activity; falls back to the given context when that is null.
                final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.cache = new ContextCache(appContext, 0);
            }

            return INSTANCE.cache;
        }
    }

}
