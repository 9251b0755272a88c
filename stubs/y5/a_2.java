// Stands in for Room's CursorUtil as R8 renamed it: e is getColumnIndexOrThrow.
package y5;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a_2 {

    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
