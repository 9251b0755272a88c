/*
 * Serves three unrelated SQLite files through one SQLiteOpenHelper: the constructor that is called
 * sets the file name, the mode and the type stored in owner. getWritableDatabase and every
 * lifecycle override switch on mode. The two measurement modes build their schema through
 * AppFileUtils and recover from a failed open by deleting the file and trying once more. The
 * favorites mode keeps its own Favorite and Skinpacks tables; its read methods must run off the
 * main thread, and its write methods either hand a FavoriteWriteTask to App.executor or run it in
 * place.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.os.SystemClock;

import com.welrator.camouflageskins.App;
import favorite.FavoriteCallback;
import favorite.FavoriteWriteTask;
import com.welrator.camouflageskins.models.Skin;
import app.consent.AppFileUtils;
import measurement.MeasurementService;

public final class CamouflageDatabase extends SQLiteOpenHelper {

	/**
	 * Only the constructors set the mode, and each branch that casts owner relies on the mode
	 * matching the constructor that set it.
	 */
	public static final int MODE_MAIN = 0;

	private static final int MODE_LOCAL = 1;

	private static final int MODE_FAVORITE = 2;

	/**
	 * Set once per constructor to 0, 1 or 2, and read by every override to choose the behaviour
	 * for the file that was opened.
	 */
	public final int mode;

	/**
	 * Holds a MeasurementHolder in MODE_MAIN, a LocalMeasurementHolder in MODE_LOCAL and the
	 * Context in MODE_FAVORITE; the casts in getWritableDatabase, onCreate and onOpen depend on
	 * that pairing.
	 */
	public final Object owner;

	/**
	 * The holder supplies the service logger and the retry state that getWritableDatabase reads in
	 * this mode.
	 */
	public CamouflageDatabase(MeasurementHolder measurementHolder, Context context) {
		super(context, "google_app_measurement.db", null, 1);
		this.mode = MODE_MAIN;
		this.owner = measurementHolder;
	}

	/**
	 * Uses a separate file from the main measurement database, with its own recovery rules in
	 * getWritableDatabase.
	 */
	public CamouflageDatabase(LocalMeasurementHolder localMeasurementHolder, Context context) {
		super(context, "google_app_measurement_local.db", null, 1);
		this.mode = MODE_LOCAL;
		this.owner = localMeasurementHolder;
	}

	/**
	 * Opens the favorites file, whose tables are created only in onCreate and rebuilt in
	 * onUpgrade.
	 */
	public CamouflageDatabase(Context context) {
        super(context, "Camouflage_db", null, 1);
        this.mode = MODE_FAVORITE;
		this.owner = context;
    }

	/**
	 * Builds the task with code 2, where updateFavorite uses 1; any callSource other than 2 runs
	 * the write on the calling thread before this method returns.
	 */
	public final void saveFavorite(Skin skin, int callSource) {
        FavoriteWriteTask saveTask = new FavoriteWriteTask(this, skin, 2);
        // A call source of 2 runs the task on the background executor
        if (callSource == 2) {
            App.executor.execute(saveTask);
        } else {
            saveTask.run();
        }
    }

	/**
	 * Looks up one Favorite row and reports it through the callback on the calling thread, then
	 * closes the cursor. A call from the main looper throws a RuntimeException before any database
	 * work.
	 */
	public final void loadFavorite(String id, FavoriteCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException();
        } else {
            String query = "SELECT  * FROM Favorite WHERE id=?";
            SQLiteDatabase db = getWritableDatabase();
            // String.valueOf turns a null id into the text "null" instead of binding SQL NULL.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
            // Indexes 0 to 7 follow the column order of the Favorite CREATE TABLE in onCreate,
            // because the query selects every column; reordering that table would move values into
            // the wrong Skin fields.
            if (cursor.moveToFirst()) {
                Skin skin = new Skin();
                skin.setId(cursor.getString(0));
				skin.setImgModel(cursor.getString(1));
				skin.setImgPreview(cursor.getString(2));
				skin.setViews(cursor.getString(3));
				skin.setUploads(cursor.getString(4));
				skin.setFavorite(cursor.getString(5));
				skin.setVideoAd(cursor.getString(6));
				skin.setModel(cursor.getString(7));
                callback.onFavoriteChanged(skin);
            } else {
                // No matching row gives a null Skin, so callbacks must accept null.
                callback.onFavoriteChanged(null);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Counts rows in Favorite, with the same main-thread guard as loadFavorite.
     */
    public final int countFavorites() {
        int count = 0;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException();
        } else {
            String query = "SELECT COUNT(*) FROM Favorite";
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            // COUNT(*) returns one row even for an empty table, so an empty table gives 0 from the
            // query itself.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return count;
        }
    }

	/**
	 * Every mode opens the file through the framework helper. Only the measurement modes add
	 * recovery, and they differ in what the caller gets when recovery fails.
	 */
	@Override
	public final SQLiteDatabase getWritableDatabase() {
		switch (this.mode) {
			case MODE_MAIN: {
				MeasurementHolder serviceHolder = (MeasurementHolder) owner;
				MeasurementService service = (MeasurementService) serviceHolder.service;
				SQLiteDatabase openDb;

				// After a failed open, new attempts are refused for one hour
				long lastFailureTime = serviceHolder.retryState.lastFailureTime;
				// A lastFailureTime of 0 means no failure is pending. With a failure recorded at
				// elapsedRealtime 10,000,000 ms, a call at 12,000,000 gives 2,000,000, below
				// 3,600,000, and is refused. A call at 13,600,000 reaches exactly 3,600,000 and
				// tries again.
				boolean shouldOpen = lastFailureTime == 0L
						|| SystemClock.elapsedRealtime() - lastFailureTime >= 3600000L;
				if (!shouldOpen) {
					throw new SQLiteException("Database open failed");
				}

				try {
					openDb = super.getWritableDatabase();
				} catch (SQLiteException e1) {
					// The failure time is stored before the delete and retry. If the retry also
					// fails, calls in the next hour are refused without touching the disk.
					serviceHolder.retryState.lastFailureTime = SystemClock.elapsedRealtime();
					MeasurementLogger logger = service.logger;
					MeasurementService.checkInitialized(logger);
					logger.error.log("Opening the database failed, dropping and recreating it");

					// Deleting the file lets the next open start from an empty database, which
					// onCreate fills. A failed delete is only logged, and the retry still runs.
					if (!service.context.getDatabasePath(
						"google_app_measurement.db"
					).delete()) {
						MeasurementLogger deleteLogger = service.logger;
						MeasurementService.checkInitialized(deleteLogger);
						deleteLogger.error.logWithValue("google_app_measurement.db", "Failed to delete corrupted db file");
					}
					try {
						// A successful reopen clears the failure time, so later calls are no
						// longer refused.
						openDb = super.getWritableDatabase();
						((MeasurementHolder) owner).retryState.lastFailureTime = 0L;
					} catch (SQLiteException e2) {
						MeasurementLogger reopenLogger = service.logger;
						MeasurementService.checkInitialized(reopenLogger);
						reopenLogger.error.logWithValue(e2, "Failed to open freshly created database");
						// The second failure reaches the caller with lastFailureTime still set.
						throw e2;
					}
				}
				return openDb;
			}
			case MODE_LOCAL: {
				SQLiteDatabase localDb;
				try {
					localDb = super.getWritableDatabase();
				} catch (SQLiteDatabaseLockedException e) {
					throw e;
				} catch (SQLiteException localE1) {
					LocalMeasurementHolder holder = (LocalMeasurementHolder) owner;
					MeasurementLogger logger = ((MeasurementService) holder.service).logger;
					MeasurementService.checkInitialized(logger);
					logger.error.log("Opening the local database failed, dropping and recreating it");

					MeasurementService localService = (MeasurementService) holder.service;
					if (!localService.context.getDatabasePath(
						"google_app_measurement_local.db"
					).delete()) {
						MeasurementLogger deleteLogger = localService.logger;
						MeasurementService.checkInitialized(deleteLogger);
						deleteLogger.error.logWithValue("google_app_measurement_local.db", "Failed to delete corrupted local db file");
					}
					// Unlike the main mode, there is no one-hour refusal here, and a second
					// failure is swallowed and returns null, so callers of the local mode must
					// handle a null database.
					try {
						localDb = super.getWritableDatabase();
					} catch (SQLiteException localE2) {
						MeasurementLogger reopenLogger = localService.logger;
						MeasurementService.checkInitialized(reopenLogger);
						reopenLogger.error.logWithValue(localE2, "Failed to open local database. Events will bypass local storage");
						localDb = null;
					}
				}
				return localDb;
			}
			default:
				// The favorites database gets the framework behaviour with no recovery.
				return super.getWritableDatabase();
		}
	}

	/**
	 * Same dispatch as saveFavorite, but the task is built with code 1.
	 */
	public final void updateFavorite(Skin skin, int callSource) {
        FavoriteWriteTask updateTask = new FavoriteWriteTask(this, skin, 1);
        if (callSource == 2) {
            App.executor.execute(updateTask);
        } else {
            updateTask.run();
        }
    }

	@Override // android.database.sqlite.SQLiteOpenHelper
	public final void onCreate(SQLiteDatabase db) {
		// Both measurement modes pass table creation to AppFileUtils.createSchema with the owner's
		// logger, after checkInitialized is called on that logger.
		switch (this.mode) {
			case MODE_MAIN: {
				MeasurementLogger mainLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(mainLogger);
				AppFileUtils.createSchema(mainLogger, db);
				break;
			}
			case MODE_LOCAL: {
				MeasurementLogger localLogger = ((MeasurementService) ((LocalMeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(localLogger);
				AppFileUtils.createSchema(localLogger, db);
				break;
			}
			default:
				// id is INTEGER PRIMARY KEY, so it aliases the rowid; loadFavorite reads the
				// columns by index in the order given here.
				db.execSQL("CREATE TABLE IF NOT EXISTS Favorite(id INTEGER PRIMARY KEY,imgModel TEXT,imgPreview TEXT,views TEXT,uploads TEXT,favorite TEXT,videoAd TEXT,model TEXT)");
        		// skin_ids defaults to an empty string, so a pack inserted with only a name, like
        		// the one below, gets an empty id list instead of NULL.
        		db.execSQL("CREATE TABLE IF NOT EXISTS Skinpacks(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,pack_name TEXT,skin_ids TEXT DEFAULT '')");
        		ContentValues values = new ContentValues();
        		values.put("pack_name", "Norvatra 1");
        		// Every new favorite database starts with exactly one pack named "Norvatra 1".
        		db.insert("Skinpacks", null, values);
				break;
		}
	}

	@Override // android.database.sqlite.SQLiteOpenHelper
	public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (this.mode == MODE_FAVORITE) {
			super.onDowngrade(db, oldVersion, newVersion);
		}
	}

	@Override // android.database.sqlite.SQLiteOpenHelper
	public final void onOpen(SQLiteDatabase db) {
		// Runs on every open, not only the first, so the measurement modes check their tables each
		// time instead of relying on onCreate alone.
		switch (this.mode) {
			case MODE_MAIN: {
				MeasurementLogger mainLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(mainLogger);
				// Each of the fourteen ensureTable calls in this branch passes the table name, its
				// CREATE statement, its comma-separated column list, and either a
				// MeasurementHolder constant or null. The logger is fetched and checked again
				// before each call.
				AppFileUtils.ensureTable(mainLogger, db, "events",
						"CREATE TABLE IF NOT EXISTS events ( app_id TEXT NOT NULL, name TEXT NOT NULL, lifetime_count INTEGER NOT NULL, current_bundle_count INTEGER NOT NULL, last_fire_timestamp INTEGER NOT NULL, PRIMARY KEY (app_id, name)) ;",
						"app_id,name,lifetime_count,current_bundle_count,last_fire_timestamp",
						MeasurementHolder.EVENTS);
				MeasurementLogger condLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(condLogger);
				AppFileUtils.ensureTable(condLogger, db, "conditional_properties",
						"CREATE TABLE IF NOT EXISTS conditional_properties ( app_id TEXT NOT NULL, origin TEXT NOT NULL, name TEXT NOT NULL, value BLOB NOT NULL, creation_timestamp INTEGER NOT NULL, active INTEGER NOT NULL, trigger_event_name TEXT, trigger_timeout INTEGER NOT NULL, timed_out_event BLOB,triggered_event BLOB, triggered_timestamp INTEGER NOT NULL, time_to_live INTEGER NOT NULL, expired_event BLOB, PRIMARY KEY (app_id, name)) ;",
						"app_id,origin,name,value,active,trigger_event_name,trigger_timeout,creation_timestamp,timed_out_event,triggered_event,triggered_timestamp,time_to_live,expired_event",
						null);
				MeasurementLogger userAttrLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(userAttrLogger);
				AppFileUtils.ensureTable(userAttrLogger, db, "user_attributes",
						"CREATE TABLE IF NOT EXISTS user_attributes ( app_id TEXT NOT NULL, name TEXT NOT NULL, set_timestamp INTEGER NOT NULL, value BLOB NOT NULL, PRIMARY KEY (app_id, name)) ;",
						"app_id,name,set_timestamp,value",
						MeasurementHolder.USER_ATTRIBUTES);
				MeasurementLogger appsLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(appsLogger);
				AppFileUtils.ensureTable(appsLogger, db, "apps",
						"CREATE TABLE IF NOT EXISTS apps ( app_id TEXT NOT NULL, app_instance_id TEXT, gmp_app_id TEXT, resettable_device_id_hash TEXT, last_bundle_index INTEGER NOT NULL, last_bundle_end_timestamp INTEGER NOT NULL, PRIMARY KEY (app_id)) ;",
						"app_id,app_instance_id,gmp_app_id,resettable_device_id_hash,last_bundle_index,last_bundle_end_timestamp",
						MeasurementHolder.APPS);
				MeasurementLogger queueLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(queueLogger);
				// queue has no primary key, so any number of rows may share an app_id.
				AppFileUtils.ensureTable(queueLogger, db, "queue",
						"CREATE TABLE IF NOT EXISTS queue ( app_id TEXT NOT NULL, bundle_end_timestamp INTEGER NOT NULL, data BLOB NOT NULL);",
						"app_id,bundle_end_timestamp,data",
						MeasurementHolder.QUEUE);
				MeasurementLogger rawMetaLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(rawMetaLogger);
				AppFileUtils.ensureTable(rawMetaLogger, db, "raw_events_metadata",
						"CREATE TABLE IF NOT EXISTS raw_events_metadata ( app_id TEXT NOT NULL, metadata_fingerprint INTEGER NOT NULL, metadata BLOB NOT NULL, PRIMARY KEY (app_id, metadata_fingerprint));",
						"app_id,metadata_fingerprint,metadata",
						null);
				MeasurementLogger rawEventsLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(rawEventsLogger);
				// raw_events also has no primary key; its metadata_fingerprint column matches the
				// key column of raw_events_metadata above.
				AppFileUtils.ensureTable(rawEventsLogger, db, "raw_events",
						"CREATE TABLE IF NOT EXISTS raw_events ( app_id TEXT NOT NULL, name TEXT NOT NULL, timestamp INTEGER NOT NULL, metadata_fingerprint INTEGER NOT NULL, data BLOB NOT NULL);",
						"app_id,name,timestamp,metadata_fingerprint,data",
						MeasurementHolder.RAW_EVENTS);
				MeasurementLogger eventFiltersLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(eventFiltersLogger);
				AppFileUtils.ensureTable(eventFiltersLogger, db, "event_filters",
						"CREATE TABLE IF NOT EXISTS event_filters ( app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, filter_id INTEGER NOT NULL, event_name TEXT NOT NULL, data BLOB NOT NULL, PRIMARY KEY (app_id, event_name, audience_id, filter_id));",
						"app_id,audience_id,filter_id,event_name,data",
						MeasurementHolder.EVENT_FILTERS);
				MeasurementLogger propFiltersLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(propFiltersLogger);
				AppFileUtils.ensureTable(propFiltersLogger, db, "property_filters",
						"CREATE TABLE IF NOT EXISTS property_filters ( app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, filter_id INTEGER NOT NULL, property_name TEXT NOT NULL, data BLOB NOT NULL, PRIMARY KEY (app_id, property_name, audience_id, filter_id));",
						"app_id,audience_id,filter_id,property_name,data",
						MeasurementHolder.PROPERTY_FILTERS);
				MeasurementLogger audFilterLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(audFilterLogger);
				AppFileUtils.ensureTable(audFilterLogger, db, "audience_filter_values",
						"CREATE TABLE IF NOT EXISTS audience_filter_values ( app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, current_results BLOB, PRIMARY KEY (app_id, audience_id));",
						"app_id,audience_id,current_results",
						null);
				MeasurementLogger app2Logger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(app2Logger);
				AppFileUtils.ensureTable(app2Logger, db, "app2",
						"CREATE TABLE IF NOT EXISTS app2 ( app_id TEXT NOT NULL, first_open_count INTEGER NOT NULL, PRIMARY KEY (app_id));",
						"app_id,first_open_count",
						MeasurementHolder.APP2);
				MeasurementLogger mainEventLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(mainEventLogger);
				AppFileUtils.ensureTable(mainEventLogger, db, "main_event_params",
						"CREATE TABLE IF NOT EXISTS main_event_params ( app_id TEXT NOT NULL, event_id TEXT NOT NULL, children_to_process INTEGER NOT NULL, main_event BLOB NOT NULL, PRIMARY KEY (app_id));",
						"app_id,event_id,children_to_process,main_event",
						null);
				MeasurementLogger defaultEventLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(defaultEventLogger);
				AppFileUtils.ensureTable(defaultEventLogger, db, "default_event_params",
						"CREATE TABLE IF NOT EXISTS default_event_params ( app_id TEXT NOT NULL, parameters BLOB NOT NULL, PRIMARY KEY (app_id));",
						"app_id,parameters",
						null);
				MeasurementLogger consentLogger = ((MeasurementService) ((MeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(consentLogger);
				AppFileUtils.ensureTable(consentLogger, db, "consent_settings",
						"CREATE TABLE IF NOT EXISTS consent_settings ( app_id TEXT NOT NULL, consent_state TEXT NOT NULL, PRIMARY KEY (app_id));",
						"app_id,consent_state",
						null);
				break;
			}
			case MODE_LOCAL: {
				MeasurementLogger localLogger = ((MeasurementService) ((LocalMeasurementHolder) owner).service).logger;
				MeasurementService.checkInitialized(localLogger);
				// The local database holds a single messages table of typed BLOB entries.
				AppFileUtils.ensureTable(localLogger, db, "messages",
						"create table if not exists messages ( type INTEGER NOT NULL, entry BLOB NOT NULL)",
						"type,entry",
						null);
				break;
			}
			default:
				// The favorites mode does nothing extra on open.
				super.onOpen(db);
				break;
		}
	}

	@Override // android.database.sqlite.SQLiteOpenHelper
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		switch (this.mode) {
			case MODE_MAIN:
			case MODE_LOCAL:
				break;
			default:
				db.execSQL("DROP TABLE IF EXISTS Favorite");
				db.execSQL("DROP TABLE IF EXISTS Skinpacks");
				onCreate(db);
				break;
		}
	}
}
