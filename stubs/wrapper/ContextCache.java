// Stands in for a library's per-process cache bound to the application context.
package wrapper;

import android.content.Context;

/**
 * Only keeps the given context and kind; nothing is cached.
 */
public final class ContextCache {
    public final Context context;
    public final int kind;

    public ContextCache(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
