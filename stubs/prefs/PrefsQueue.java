// Stands in for the push SDK's SharedPreferencesQueue: a queue of strings kept under one key.
package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Unlike the push SDK's SharedPreferencesQueue, queue is never loaded from prefs or saved to it
 * here.
 */
public final class PrefsQueue {
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> queue = new ArrayDeque<>();

    public PrefsQueue(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
