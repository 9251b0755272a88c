/*
 * Declares the abstract Room database with two DAO accessors and a static object named
 * MIGRATION_1_2; a generated subclass supplies all three.
 */
package com.welrator.camouflageskins.room;

import androidx.room.RoomDatabase;

import dao.SavedSkinsDao;
import dao.SkinRepository;

public abstract class RoomDb extends RoomDatabase {

    public static final dbutil.DatabaseUtil MIGRATION_1_2 = new dbutil.DatabaseUtil(0);

    public abstract SkinRepository getSkinsDataDao();
    public abstract SavedSkinsDao getSavedSkinsDao();

}
