/*
 * Room's open helper calls createAllTables on a fresh database and onValidateSchema after a
 * migration. The CREATE strings are shared with DatabaseUtil, so migration and fresh install build
 * identical tables. Validation checks only that each listed column name exists, not column types
 * or keys.
 */
package dbutil;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Set;

/**
 * Room's open-helper delegate for RoomDb: creates and drops the skinsData and savedSkins tables.
 * kind is the shrinker's tag for this delegate; RoomDb passes 1.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * IF NOT EXISTS makes the statement harmless when the table is already there.
     */
    public static final String CREATE_SKINS_DATA = "CREATE TABLE IF NOT EXISTS `skinsData` (`time` INTEGER NOT NULL, `id` TEXT NOT NULL, `videoAd` TEXT, `model` TEXT, `imgModel` TEXT, `imgPreview` TEXT, `views` TEXT, `uploads` TEXT, `favorite` TEXT, PRIMARY KEY(`id`))";
    public static final String CREATE_SAVED_SKINS = "CREATE TABLE IF NOT EXISTS `savedSkins` (`id` INTEGER NOT NULL, `name` TEXT, `addTime` INTEGER NOT NULL, PRIMARY KEY(`id`))";
    public final RoomDatabase database;

    public SchemaCallback(RoomDatabase database, int version, int kind) {
        // version is the schema version Room compares with the version stored on disk.
        super(version);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_SKINS_DATA);
        db.execSQL(CREATE_SAVED_SKINS);
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `skinsData`");
        db.execSQL("DROP TABLE IF EXISTS `savedSkins`");
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // RoomOpenHelper writes the identity hash itself; the builder registers no callbacks.
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // No observed queries: the invalidation tracker is left unused.
    }

    /**
     * After a migration, each table must hold the columns the DAOs read.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        String[][] tables = {
                {"skinsData", "time", "id", "videoAd", "model", "imgModel", "imgPreview", "views", "uploads", "favorite"},
                {"savedSkins", "id", "name", "addTime"}};
        for (String[] table : tables) {
            // TableInfo.read returns the table's actual columns. A missing table gives an empty
            // set, so its first expected column fails the check.
            Set<String> columns = TableInfo.read(db, table[0]).columns.keySet();
            // Index 0 holds the table name, so column names start at 1.
            for (int i = 1; i < table.length; i++) {
                if (!columns.contains(table[i])) {
                    // The first missing column ends the check. For example, a savedSkins table
                    // without addTime reports "savedSkins has no column addTime".
                    return new RoomOpenHelper.ValidationResult(false, table[0] + " has no column " + table[i]);
                }
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
