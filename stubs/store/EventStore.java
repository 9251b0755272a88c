// Stand-in for datatransport's SQLite event store: keeps its database, clock and limits, and runs the
// steps handed to it in one transaction. Nothing is uploaded from it.
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.time.TimeSource;
import mapping.ResultMapper;
import retry.Executable;

public class EventStore {
    public static ResultMapper mapper;

    public final SQLiteDatabase database;
    public final TimeSource clock;
    public final Config config;

    public EventStore(SQLiteDatabase database, TimeSource clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
    }

    public final SQLiteDatabase getDatabase() {
        return database;
    }

    public final Object inTransaction(Executable step) {
        // The transaction begins at once, with no retry on a locked database; SQLiteEventStore
        // keeps retrying for the configured lock timeout first.
        database.beginTransaction();
        try {
            Object result = step.execute(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public static Object withCursor(Cursor cursor, Executable reader) {
        try {
            return reader.execute(cursor);
        } finally {
            cursor.close();
        }
    }

    /** How long events are kept and how long a locked database is retried. */
    public static final class Config {
        public final long windowMs;
        public final long lockTimeoutMs;

        public Config(long windowMs, long lockTimeoutMs) {
            this.windowMs = windowMs;
            this.lockTimeoutMs = lockTimeoutMs;
        }
    }
}
