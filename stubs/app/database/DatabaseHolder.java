// Stands in for a holder of the app's Room database handed to a CompatDelegate.
package app.database;

import androidx.room.RoomDatabase;

public final class DatabaseHolder {
    public final RoomDatabase database;

    public DatabaseHolder(RoomDatabase database) {
        this.database = database;
    }
}
