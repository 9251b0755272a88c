/*
 * Reads and writes the savedSkins table through one RoomDatabase. The insert adapter and shared
 * delete statement are built once in the constructor and reused by callers. findById runs on the
 * executor and returns a Future; getCount blocks on the calling thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrator.camouflageskins.models.SavedSkin;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import persistence.InsertAdapter;

/**
 * DAO of the savedSkins table, written the way Room generates it: callers use the insert adapter
 * and the delete statement directly inside their own transactions.
 */
public final class SavedSkinsDao {
    public final RoomDatabase database;
    public final InsertAdapter<SavedSkin> insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public SavedSkinsDao(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE replaces an existing row with the same id instead of rejecting it.
        this.insertAdapter = new InsertAdapter<SavedSkin>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `savedSkins` (`id`,`name`,`addTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SavedSkin entity) {
                statement.bindLong(1, entity.getId());
                // A null name is bound with bindNull, because bindString does not accept null.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                statement.bindLong(3, entity.getAddTime());
            }
        };
        // The caller binds the id on the acquired statement. Because id is the primary key, id 7
        // removes at most one row.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM savedSkins WHERE id = ?";
            }
        };
    }

    /**
     * Runs on the database's query executor; the future gives null when no row has this id.
     */
    public Future<SavedSkin> findById(int id) {
        // The query is acquired inside the task, so acquiring and releasing it both happen on the
        // executor thread.
        FutureTask<SavedSkin> task = new FutureTask<>(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM savedSkins WHERE id = ?", 1);
            query.bindLong(1, id);
            Cursor c = DBUtil.query(database, query, false, null);
            try {
                if (!c.moveToFirst()) {
                    return null;
                }
                // Columns are found by name rather than by position. getColumnIndexOrThrow fails
                // if a column is missing.
                int name = CursorUtil.getColumnIndexOrThrow(c, "name");
                return new SavedSkin(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "id")),
                        c.isNull(name) ? null : c.getString(name),
                        c.getLong(CursorUtil.getColumnIndexOrThrow(c, "addTime")));
            } finally {
                // The cursor is closed and the pooled query released in finally, so neither leaks
                // when reading throws.
                c.close();
                query.release();
            }
        });
        database.getQueryExecutor().execute(task);
        // The FutureTask is itself the returned Future, so get blocks until the executor has run
        // it.
        return task;
    }

    public int getCount() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM savedSkins", 0);
        // Room's guard against running this blocking query while a suspending transaction is
        // active.
        database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(database, query, false, null);
        try {
            // COUNT(*) yields one row; the 0 fallback covers only a cursor with no rows.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
            query.release();
        }
    }
}
