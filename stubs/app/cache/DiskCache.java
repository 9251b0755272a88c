// Stands in for the rate-prompt library's settings store: event counts and times, kept in the app's
// private preferences.
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

public final class DiskCache {

    public final Context context;
    private final SharedPreferences prefs;

    public DiskCache(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("feedback_prompt", Context.MODE_PRIVATE);
    }

    public long getLong(String key, long fallback) {
        return prefs.getLong(key, fallback);
    }

    /** Written at once, so a record made while the process is dying is kept. */
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }
}
