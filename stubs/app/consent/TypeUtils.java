// Stands in for shrunk library statics R8 merged into one class: the event transport's log helpers
// and two precondition checks.
package app.consent;

import android.util.Log;

public final class TypeUtils {
    public static String logTag(String tag) {
        // The tag is never cut short here; the transport's helper trims it to 23 characters before
        // API 26.
        return "TRuntime." + tag;
    }

    public static void logDebug(String tag, String format, Object arg) {
        String logTag = logTag(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        String logTag = logTag(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, error);
        }
    }

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
