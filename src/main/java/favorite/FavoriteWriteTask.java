/*
 * Runnable that writes one skin's row in the "Favorite" table, using the operation code to choose
 * between update, delete and insert. Each branch throws when run on the main looper's thread, so
 * the task has to be run on a background thread or executor. After a delete or an insert, it
 * recounts the favorites and posts the count to App.favoritesCountLiveData. An update does not
 * post the count.
 */
package favorite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;

import app.database.CamouflageDatabase;

public final class FavoriteWriteTask implements Runnable {
    public final Skin item;
    public final CamouflageDatabase database;
    public final int operation; // 0 = update, 1 = remove, otherwise add
    @Override
    public final void run() {
        switch (operation) {
            case 0:
            {
                // Database access must not run on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new RuntimeException();
                }
                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("id", item.getId());
                values.put("imgModel", item.getImgModel());
                values.put("imgPreview", item.getImgPreview());
                values.put("views", item.getViews());
                values.put("uploads", item.getUploads());
                values.put("favorite", item.getFavorite());
                values.put("videoAd", item.getVideoAd());
                values.put("model", item.getModel());
                // Rows are matched by id alone. If no row has this id, nothing changes and no row
                // is inserted.
                writableDatabase.update("Favorite", values, "id = ?", new String[]{item.getId()});
                return;
            }
            case 1:
            {
                // Database access must not run on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new RuntimeException();
                }
                // Deleting an id that has no row removes nothing, but the count is still recounted
                // and posted.
                database.getWritableDatabase().delete("Favorite", "id = ?", new String[]{String.valueOf(item.getId())});
                int favoritesCount = database.countFavorites();
                // postValue is used because this runs off the main thread. LiveData delivers the
                // value to observers on the main thread.
                App.favoritesCountLiveData.postValue(favoritesCount);
                return;
            }
            default:
            {
                // Database access must not run on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new RuntimeException();
                }
                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("id", item.getId());
                values.put("imgModel", item.getImgModel());
                values.put("imgPreview", item.getImgPreview());
                values.put("views", item.getViews());
                values.put("uploads", item.getUploads());
                values.put("favorite", item.getFavorite());
                values.put("videoAd", item.getVideoAd());
                values.put("model", item.getModel());
                // SQLiteDatabase.insert returns -1 on failure, such as a constraint conflict,
                // instead of throwing, so the count is posted either way.
                writableDatabase.insert("Favorite", null, values);
                int favoritesCount = database.countFavorites();
                App.favoritesCountLiveData.postValue(favoritesCount);
                return;
            }
        }
    }
    /**
     * The fields are only assigned, with no check. A null item or database fails only when run
     * reaches them.
     */
    public FavoriteWriteTask (CamouflageDatabase database, Skin item, int operation) {
        this.operation = operation;
        this.database = database;
        this.item = item;
    }
}
