/*
 * Reuses SchemaCallback's CREATE statement, so a migrated database and a fresh one get the same
 * savedSkins table. skinsData is left untouched.
 */
package dbutil;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration of RoomDb from version 1 (skinsData only) to 2, which adds the savedSkins table.
 * kind is the shrinker's tag; RoomDb passes 0.
 */
public final class DatabaseUtil extends Migration {

    public DatabaseUtil(int kind) {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL(SchemaCallback.CREATE_SAVED_SKINS);
    }
}
