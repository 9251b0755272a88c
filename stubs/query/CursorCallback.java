// Stand-in for the reader of the dropped-event counters: rows (log source, reason, count) are
// collected into the map by log source and returned as ClientMetrics.
package query;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import collect.Accumulator;
import metrics.ClientMetrics;
import retry.Executable;
import store.EventStore;

public final class CursorCallback implements Executable {
    public final int kind;
    public final EventStore store;
    public final Map map;
    public final Accumulator accumulator;

    public CursorCallback(int kind, EventStore store, Map map, Accumulator accumulator) {
        this.kind = kind;
        this.store = store;
        this.map = map;
        this.accumulator = accumulator;
    }

    @Override
    public Object execute(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            List rows = (List) map.get(cursor.getString(0));
            if (rows == null) {
                rows = new ArrayList();
                map.put(cursor.getString(0), rows);
            }
            rows.add(new long[] {cursor.getInt(1), cursor.getLong(2)});
        }
        return new ClientMetrics(map);
    }
}
