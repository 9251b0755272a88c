/*
 * Runs one database read or file deletion as a Callable whose Object result the submitter casts.
 * target is cast according to kind: a CamouflageDatabase for the pack lookup, a Context for the
 * deletions, which go through SkinFiles.deleteSkin. The list constructor passes kind 0.
 */
package app.skins;

import android.content.Context;
import android.database.Cursor;

import app.database.CamouflageDatabase;

import com.welrator.camouflageskins.models.NorvaTra;
import com.welrator.camouflageskins.models.Skin;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Database work submitted to App.executor. Kind 1 reads a skin pack (a NorvaTra, or null when no
 * pack has the id), kind 2 deletes one saved skin, and the list constructor deletes every saved
 * skin of the list; both deletes answer a Boolean.
 */
public final class DbQueryTask implements Callable<Object> {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DbQueryTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    public DbQueryTask(Context context, List<Skin> skins) {
        // Kind 0 matches no case of the switch, so it reaches the default branch, which deletes
        // every skin of the list.
        this(context, 0, skins);
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 1: {
                Cursor c = ((CamouflageDatabase) target).getWritableDatabase()
                        .rawQuery("SELECT * FROM Skinpacks WHERE id=?", new String[]{(String) argument});
                try {
                    // An id with no row gives null; if several rows match, only the first is read.
                    if (!c.moveToFirst()) {
                        return null;
                    }
                    NorvaTra pack = new NorvaTra();
                    pack.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    pack.setName(c.getString(c.getColumnIndexOrThrow("pack_name")));
                    pack.setSkinIds(c.getString(c.getColumnIndexOrThrow("skin_ids")));
                    return pack;
                } finally {
                    c.close();
                }
            }
            case 2:
                return SkinFiles.deleteSkin((Context) target, (Skin) argument);
            default: {
                // Starts true, so an empty list reports success. &= keeps the loop going after a
                // failure, so every skin is still tried: results true, false, true give false.
                boolean deleted = true;
                for (Skin skin : (List<Skin>) argument) {
                    deleted &= SkinFiles.deleteSkin((Context) target, skin);
                }
                return deleted;
            }
        }
    }
}
