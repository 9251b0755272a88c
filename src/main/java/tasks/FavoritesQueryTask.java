package tasks;

import android.database.Cursor;

import app.database.CamouflageDatabase;

import com.welrator.camouflageskins.models.Skin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the Favorite table as skins; columns in the order of its CREATE TABLE.
 */
public final class FavoritesQueryTask implements Callable<List<Skin>> {
    public final int kind;
    public final CamouflageDatabase database;

    public FavoritesQueryTask(int kind, CamouflageDatabase database) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public List<Skin> call() {
        List<Skin> skins = new ArrayList<>();
        try (Cursor cursor = database.getWritableDatabase().rawQuery("SELECT * FROM Favorite", null)) {
            while (cursor.moveToNext()) {
                Skin skin = new Skin();
                skin.setId(cursor.getString(0));
                skin.setImgModel(cursor.getString(1));
                skin.setImgPreview(cursor.getString(2));
                skin.setViews(cursor.getString(3));
                skin.setUploads(cursor.getString(4));
                skin.setFavorite(cursor.getString(5));
                skin.setVideoAd(cursor.getString(6));
                skin.setModel(cursor.getString(7));
                skins.add(skin);
            }
        }
        return skins;
    }
}
