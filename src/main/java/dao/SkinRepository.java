/*
 * Caches downloaded skins in skinsData and reads them back. insertAll writes a batch synchronously
 * in one transaction. getByIds and getById build their SQL and share the query helper, which binds
 * ids, runs on the query executor and hands the cursor to a reader that maps rows with readSkin.
 * Null text columns stay null.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrator.camouflageskins.models.Skin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.function.Function;

/**
 * DAO of the skinsData table, which caches every skin downloaded from the service, written the way
 * Room generates it.
 */
public final class SkinRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Skin> insertAdapter;

    public SkinRepository(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Skin>(database) {
            @Override
            protected String createQuery() {
                // Nine placeholders: time first, then the eight text columns in the same order as
                // the texts array in bind.
                return "INSERT OR REPLACE INTO `skinsData` (`time`,`id`,`videoAd`,`model`,`imgModel`,`imgPreview`,`views`,`uploads`,`favorite`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Skin skin) {
                statement.bindLong(1, skin.getTime());
                // The order here must match the column list, because element i binds to
                // placeholder i + 2. For example, getVideoAd at i = 1 goes to placeholder 3.
                String[] texts = {skin.getId(), skin.getVideoAd(), skin.getModel(), skin.getImgModel(),
                        skin.getImgPreview(), skin.getViews(), skin.getUploads(), skin.getFavorite()};
                for (int i = 0; i < texts.length; i++) {
                    if (texts[i] == null) {
                        statement.bindNull(i + 2);
                    } else {
                        statement.bindString(i + 2, texts[i]);
                    }
                }
            }
        };
    }

    /**
     * A skin already stored under the same id is replaced.
     */
    public void insertAll(List<Skin> skins) {
        database.assertNotSuspendingTransaction();
        // All rows commit together in one transaction. If insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the whole batch back.
        database.beginTransaction();
        try {
            insertAdapter.insert(skins);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs on the database's query executor. Ids with no stored skin are left out of the list.
     */
    public Future<List<Skin>> getByIds(List<Integer> ids) {
        StringBuilder sql = new StringBuilder("SELECT * FROM skinsData WHERE id IN (");
        // Adds one placeholder per id, so three ids give IN (?,?,?).
        for (int i = 0; i < ids.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        return query(sql.toString(), ids, c -> {
            // The list is presized from getCount. moveToNext starts from before the first row, so
            // every row is read.
            List<Skin> skins = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                skins.add(readSkin(c));
            }
            return skins;
        });
    }

    /**
     * Runs on the database's query executor; the future gives null when no skin has the id.
     */
    public Future<Skin> getById(int id) {
        // Reuses the list-based helper with a one-element id list.
        return query("SELECT * FROM skinsData WHERE id = ?", List.of(id), c -> c.moveToFirst() ? readSkin(c) : null);
    }

    /**
     * Runs sql with ids bound in order on the query executor; read turns the cursor into the result.
     */
    private <T> Future<T> query(String sql, List<Integer> ids, Function<Cursor, T> read) {
        FutureTask<T> task = new FutureTask<>(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, ids.size());
            for (int i = 0; i < ids.size(); i++) {
                // Ids are bound as text to match the TEXT id column, so 42 is bound as "42".
                query.bindString(i + 1, String.valueOf(ids.get(i)));
            }
            Cursor c = DBUtil.query(database, query, false, null);
            try {
                // The reader runs while the cursor is open and must not keep the cursor, which is
                // closed right after.
                return read.apply(c);
            } finally {
                c.close();
                query.release();
            }
        });
        database.getQueryExecutor().execute(task);
        return task;
    }

    /**
     * Builds a Skin from the cursor's current row; the caller must already have moved the cursor
     * onto a row.
     */
    private static Skin readSkin(Cursor c) {
        Skin skin = new Skin();
        skin.setTime(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "time")));
        skin.setId(text(c, "id"));
        skin.setVideoAd(text(c, "videoAd"));
        skin.setModel(text(c, "model"));
        skin.setImgModel(text(c, "imgModel"));
        skin.setImgPreview(text(c, "imgPreview"));
        skin.setViews(text(c, "views"));
        skin.setUploads(text(c, "uploads"));
        skin.setFavorite(text(c, "favorite"));
        return skin;
    }

    /**
     * Finds the column by name and turns SQL NULL into Java null. getColumnIndexOrThrow throws if
     * the column is absent.
     */
    private static String text(Cursor c, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(index) ? null : c.getString(index);
    }
}
