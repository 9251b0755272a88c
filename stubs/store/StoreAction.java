// Stand-in for the event store's reset step: clears the dropped-event counters it keeps.
package store;

import android.database.sqlite.SQLiteDatabase;

import retry.Executable;

public final class StoreAction implements Executable {
    public final EventStore store;
    public final int kind;

    public StoreAction(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object execute(Object database) {
        ((SQLiteDatabase) database).execSQL("DELETE FROM log_event_dropped");
        return null;
    }
}
