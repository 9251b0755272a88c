// Stands in for Room's DBUtil as R8 merged it into this grab bag: R is query(db, query, false, signal).
package app.consent;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class w_2 {

    public static Cursor R(RoomDatabase db, SupportSQLiteQuery query, CancellationSignal signal) {
        return DBUtil.query(db, query, false, signal);
    }
}
