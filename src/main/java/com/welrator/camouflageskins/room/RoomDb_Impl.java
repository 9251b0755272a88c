/*
 * Implements the database declared by RoomDb. It builds the SQLite open helper from the Room
 * configuration, registers the skinsData and savedSkins tables for change tracking, and creates
 * one instance of each DAO the first time it is requested. No auto-migrations or type converters
 * are declared, and clearAllTables empties both tables inside one transaction.
 */
package com.welrator.camouflageskins.room;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import dbutil.SchemaCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import dao.SavedSkinsDao;
import dao.SkinRepository;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;


public final class RoomDb_Impl extends RoomDb {
    /**
     * Volatile so the unlocked null check in the getters sees a DAO that another thread has fully
     * published.
     */
    public volatile SkinRepository _skinsDataDao;
    public volatile SavedSkinsDao _savedSkinsDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow tables or views are mapped, so invalidation follows only the two named tables.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "skinsData",
                "savedSkins");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hash strings are passed unchanged to RoomOpenHelper, which compares them with
        // the identity stored in the opened database file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaCallback(this, 2, 1), "304cfd74359fa0df1fac41d200eb99b2", "2c52130f66ef4401e2371a5d41a5a3ca");
        final Context context = config.context;
        // Throws at once when the configuration carries no context.
        Intrinsics.checkNotNullParameter(context, "context");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // Returns an empty list, so Room applies no auto-migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Each DAO is registered with an empty list, so it needs no type converters.
        _typeConvertersMap.put(SavedSkinsDao.class, Collections.emptyList());
        _typeConvertersMap.put(SkinRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final SavedSkinsDao getSavedSkinsDao() {
        // Double-checked locking: once the DAO exists, this path skips the lock, and the second
        // check inside the lock stops two racing threads from building two instances.
        if (_savedSkinsDao != null) {
            return _savedSkinsDao;
        } else {
            synchronized(this) {
                if(_savedSkinsDao == null) {
                    _savedSkinsDao = new SavedSkinsDao(this);
                }
                return _savedSkinsDao;
            }
        }
    }

    @Override
    public final SkinRepository getSkinsDataDao() {
        if (_skinsDataDao != null) {
            return _skinsDataDao;
        } else {
            synchronized(this) {
                if(_skinsDataDao == null) {
                    _skinsDataDao = new SkinRepository(this);
                }
                return _skinsDataDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Room throws here when called on the main thread. If either DELETE throws, endTransaction
        // runs without setTransactionSuccessful, and both deletions roll back together.
        assertNotMainThread();
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `skinsData`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `savedSkins`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
