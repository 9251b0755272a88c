/*
 * Reads the ids in the Favorite table and asks the database's loadFavorite for each one. Every
 * non-null skin it hands back goes into the single list that call returns. Try-with-resources
 * closes the cursor even if a load throws.
 */
package tasks;

import android.database.Cursor;

import app.database.CamouflageDatabase;

import com.welrator.camouflageskins.models.Skin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the Favorite table as skins, each through the database's loadFavorite.
 */
public final class FavoritesQueryTask implements Callable<List<Skin>> {
    public final CamouflageDatabase database;

    public FavoritesQueryTask(int kind, CamouflageDatabase database) {
        this.database = database;
    }

    @Override
    public List<Skin> call() {
        List<Skin> skins = new ArrayList<>();
        try (Cursor cursor = database.getWritableDatabase().rawQuery("SELECT id FROM Favorite", null)) {
            while (cursor.moveToNext()) {
                database.loadFavorite(cursor.getString(0), skin -> {
                    // A null skin for an id is dropped, so the list can be shorter than the table.
                    if (skin != null) {
                        skins.add(skin);
                    }
                });
            }
        }
        return skins;
    }
}
