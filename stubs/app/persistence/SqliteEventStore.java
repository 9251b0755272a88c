// Stand-in for datatransport's SQLiteEventStore: the store, its guard, and the id list its SQL uses.
package app.persistence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import app.sync.SyncException;
import app.sync.SyncGuard;
import app.time.TimeSource;
import store.Computable;

public final class SqliteEventStore extends store.EventStore implements EventStore, SyncGuard {
    public SqliteEventStore(SQLiteDatabase database, TimeSource clock, Config config) {
        super(database, clock, config);
    }

    @Override
    public Object runGuarded(Computable work) {
        try {
            // Gives up on the first locked attempt, whereas SQLiteEventStore keeps retrying
            // beginTransaction until its critical-section timeout runs out.
            database.beginTransaction();
        } catch (SQLiteDatabaseLockedException e) {
            throw new SyncException("Error obtaining lock", e);
        }
        try {
            Object result = work.compute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** The events' ids as an SQL list, e.g. "(1,2,3)". */
    public static String toIdList(Iterable events) {
        StringBuilder list = new StringBuilder("(");
        for (Object event : events) {
            list.append(list.length() > 1 ? "," : "").append(event);
        }
        return list.append(')').toString();
    }
}
