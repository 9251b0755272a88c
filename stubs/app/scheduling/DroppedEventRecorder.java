// Stand-in for the step that counts dropped events per log source and reason in the metrics table.
package app.scheduling;

import android.database.sqlite.SQLiteDatabase;

import app.logging.DropReason;
import retry.Executable;

public final class DroppedEventRecorder implements Executable {
    public final int count;
    public final String logSource;
    public final DropReason reason;

    public DroppedEventRecorder(int count, String logSource, DropReason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }

    /**
     * Always inserts a new row; SQLiteEventStore instead adds the count to any existing row for
     * the same source and reason.
     */
    @Override
    public Object execute(Object database) {
        ((SQLiteDatabase) database).execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                new Object[] {logSource, reason.ordinal(), count});
        return null;
    }
}
