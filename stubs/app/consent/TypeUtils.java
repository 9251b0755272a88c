// Stands in for shrunk library statics R8 merged into one class: Room's query helper, the event
// transport's log helpers and two precondition checks.
package app.consent;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class TypeUtils {
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, CancellationSignal signal) {
        return DBUtil.query(db, query, false, signal);
    }

    public static String logTag(String tag) {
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
