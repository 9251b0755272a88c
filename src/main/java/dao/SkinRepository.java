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
                return "INSERT OR REPLACE INTO `skinsData` (`time`,`id`,`videoAd`,`model`,`imgModel`,`imgPreview`,`views`,`uploads`,`favorite`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Skin skin) {
                statement.bindLong(1, skin.getTime());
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
        for (int i = 0; i < ids.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        FutureTask<List<Skin>> task = new FutureTask<>(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), ids.size());
            for (int i = 0; i < ids.size(); i++) {
                query.bindString(i + 1, String.valueOf(ids.get(i)));
            }
            Cursor c = DBUtil.query(database, query, false, null);
            try {
                List<Skin> skins = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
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
                    skins.add(skin);
                }
                return skins;
            } finally {
                c.close();
                query.release();
            }
        });
        database.getQueryExecutor().execute(task);
        return task;
    }

    /**
     * Runs on the database's query executor; the future gives null when no skin has the id.
     */
    public Future<Skin> getById(int id) {
        FutureTask<Skin> task = new FutureTask<>(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM skinsData WHERE id = ?", 1);
            query.bindString(1, String.valueOf(id));
            Cursor c = DBUtil.query(database, query, false, null);
            try {
                if (!c.moveToFirst()) {
                    return null;
                }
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
            } finally {
                c.close();
                query.release();
            }
        });
        database.getQueryExecutor().execute(task);
        return task;
    }

    private static String text(Cursor c, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(index) ? null : c.getString(index);
    }
}
