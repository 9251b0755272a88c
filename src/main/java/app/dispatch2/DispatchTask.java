/*
 * Bundles many small actions into one Runnable. The constructor stores a kind number and two
 * untyped objects. run() switches on the kind, casts receiver and argument to the types that
 * branch expects, and performs that action. The branches cover serial executor hand-off, font and
 * Room table callbacks, work and foreground futures, deferred providers, token and value loading
 * into a task source, parsing a paged skins response, and writing skins, packs and saved skins to
 * databases. Nothing checks that the kind matches the objects, so a mismatch only shows up as a
 * ClassCastException in run(). Any unlisted kind, including 11, takes the favourite-state branch.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import app.database.CamouflageDatabase;
import app.lifecycle.ActivityLifecycleListener;
import app.skins.SkinFiles;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.ApiResponse;
import com.welrator.camouflageskins.models.SavedSkin;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.NorvaTra;
import com.welrator.camouflageskins.models.SkinSlot;
import com.welrator.camouflageskins.view_models.PagedSkinsCallback;
import com.welrator.camouflageskins.view_models.SkinItemViewModel;

import controllers.StateController;
import dao.SavedSkinsDao;
import deferred.DeferredProvider;
import deferred.ProviderSet;
import androidx.core.content.res.ResourcesCompat;
import foreground.ForegroundTask;
import com.google.common.util.concurrent.ListenableFuture;
import handlers.ProviderHandler;
import inject.ValueProvider;
import loaders.ValueLoader;
import persistence.InsertAdapter;
import persistence.InvalidationClient;
import persistence.ObserverEntry;
import persistence.TableTracker;
import safemap.EntryIterator;
import tasks.TaskSource;
import trackers.StateTracker;
import workimpl.ConstraintTrackingWorker;
import workrunner.WorkRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Future;

import com.android.volley.ParseError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several small background actions, selected by {@code kind},
 * on the {@code receiver} and {@code argument} objects it was created with.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch of run() and is fixed at construction; the two-argument constructor
     * always sets 3.
     */
    public final int kind;
    /**
     * Target of the action, whose real type depends on kind: for example a SerialExecutor for
     * kinds 0 and 3, or the raw response body String for kind 15.
     */
    public final Object receiver;
    /**
     * Second object of the action, such as the Runnable to run for kinds 0 and 3 or the result
     * callback for kind 15.
     */
    public final Object argument;

    /**
     * Takes receiver first, then kind, then argument, which differs from the field order, so
     * callers must pass the kind in the middle.
     */
    public DispatchTask(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 7 completes the worker's future. If constraints became unmet while the inner work ran,
     * the result is Retry, which makes WorkManager run it again later. Otherwise the worker's
     * future adopts the inner future's outcome. Reading the flag and setting the future inside one
     * synchronized block makes the check and the completion a single step for any other holder of
     * the same lock.
     */
    private final void finishConstraintTracking() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.receiver;
        ListenableFuture innerFuture = (ListenableFuture) this.argument;
        Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
        Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
        Object lock = constraintTrackingWorker.lock;
        synchronized (lock) {
            if (constraintTrackingWorker.areConstraintsUnmet) {
                SettableFuture future = constraintTrackingWorker.future;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                future.set(new ListenableWorker.Result.Retry());
            } else {
                constraintTrackingWorker.future.setFuture(innerFuture);
            }
        }
    }

    /**
     * Kind 9 installs the provider once. A second call finds provider no longer equal to NOT_SET
     * and throws IllegalStateException. The pending handler is taken and cleared, and the provider
     * is stored, inside one synchronized block, so no holder of the monitor sees one change
     * without the other.
     */
    private final void provideOnce() {
        DeferredProvider deferredProvider = (DeferredProvider) this.receiver;
        ValueProvider valueProvider = (ValueProvider) this.argument;
        if (deferredProvider.provider != DeferredProvider.NOT_SET) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler;
        synchronized (deferredProvider) {
            handler = deferredProvider.handler;
            deferredProvider.handler = null;
            deferredProvider.provider = valueProvider;
        }
        handler.getClass();
    }

    /**
     * Kind 10 adds a provider to the set. While values is still null the provider is queued in
     * pendingProviders; once values exists the provider is resolved at once with get() and only
     * its value is kept. Both paths run under the set's monitor, so each call lands in exactly one
     * of the two collections.
     */
    private final void addToProviderSet() {
        ProviderSet providerSet = (ProviderSet) this.receiver;
        ValueProvider valueProvider = (ValueProvider) this.argument;
        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.pendingProviders.add(valueProvider);
            } else {
                providerSet.values.add(valueProvider.get());
            }
        }
    }

    /**
     * Kinds 0 and 3 return from inside try, so their finally still calls scheduleNext; kind 2 also
     * leaves run() through a return when the observers run out.
     */
    @Override
    public final void run() {
        // Loop index used only by kind 15 to walk the skins array.
        int i = 0;
        switch (this.kind) {
            // Runs one queued command for a kind-0 SerialExecutor. The finally always hands
            // control to scheduleNext, even when the command throws, so the queue keeps draining
            // while the exception still propagates to the calling thread.
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) this.receiver;
                Runnable runnable = (Runnable) this.argument;
                serialExecutor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 1:
                ((ResourcesCompat.FontCallback) this.receiver).onFontRetrieved((Typeface) this.argument);
                break;
            case 2:
                // Kind 2 tells each registered Room observer which of the given tables it watches.
                // The array is copied first, and the whole walk holds the observers map's monitor.
                InvalidationClient invalidationClient = (InvalidationClient) this.receiver;
                String[] tables = (String[]) this.argument;
                Intrinsics.checkNotNullParameter(invalidationClient, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                TableTracker tracker = invalidationClient.tracker;
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(tablesCopy, "tables");
                synchronized (tracker.observers) {
                    Iterator it = tracker.observers.iterator();
                    while (true) {
                        EntryIterator entries = (EntryIterator) it;
                        if (!entries.hasNext()) {
                            // Running out of observers ends the whole run(), not just this case.
                            return;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        InvalidationTracker.Observer observer = (InvalidationTracker.Observer) entry.getKey();
                        ObserverEntry observerEntry = (ObserverEntry) entry.getValue();
                        observer.getClass();
                        // The observer hears of the listed tables it watches, names matched
                        // without case.
                        Set<String> invalidated = new HashSet<>();
                        for (String table : tablesCopy) {
                            for (String watched : observerEntry.tables) {
                                if (watched.equalsIgnoreCase(table)) {
                                    // The watched spelling is what gets reported: tables {"skins"}
                                    // against watched {"Skins","packs"} yields {"Skins"}.
                                    invalidated.add(watched);
                                }
                            }
                        }
                        // An observer that matches none of the tables is not called, so every call
                        // carries a non-empty set.
                        if (!invalidated.isEmpty()) {
                            observer.onInvalidated(invalidated);
                        }
                    }
                }
            case 3:
                // Same hand-off as kind 0, but for a SerialExecutor of any other kind; this is the
                // wrapper its enqueue path creates.
                Runnable command = (Runnable) this.argument;
                SerialExecutor executor = (SerialExecutor) this.receiver;
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                try {
                    command.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            case 4:
                WorkRunner workRunner = (WorkRunner) this.receiver;
                Future pendingFuture = (ListenableFuture) this.argument;
                // Propagates cancellation. If the runner's result future was cancelled, the
                // pending future is cancelled with interruption; otherwise nothing happens.
                if (workRunner.result.isCancelled()) {
                    pendingFuture.cancel(true);
                    break;
                }
                break;
            case 5:
                List list = (List) this.receiver;
                StateTracker stateTracker = (StateTracker) this.argument;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                Intrinsics.checkNotNullParameter(stateTracker, "this$0");
                // Each controller first has latestState set to the tracker's current state, then
                // its callback is notified with that same value, so the stored and delivered
                // states always agree.
                Iterator controllers = list.iterator();
                while (controllers.hasNext()) {
                    StateController controller = (StateController) controllers.next();
                    Object state = controller.latestState = stateTracker.currentState;
                    controller.notifyCallback(controller.callback, state);
                }
                break;
            case 6:
                ForegroundTask foregroundTask = (ForegroundTask) this.receiver;
                SettableFuture settableResult = (SettableFuture) this.argument;
                // If the task's future is still live, settableResult adopts the worker's
                // foreground-info future. If that future was already cancelled, settableResult is
                // cancelled too instead of starting the request.
                if (!foregroundTask.future.isCancelled()) {
                    settableResult.setFuture(foregroundTask.worker.getForegroundInfoAsync());
                    break;
                } else {
                    settableResult.cancel(true);
                    break;
                }
            case 7:
                finishConstraintTracking();
                break;
            case 8:
                JobService jobService = (JobInfoSchedulerService) this.receiver;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false for needsReschedule tells JobScheduler the job is done and should
                // not be retried for these parameters.
                jobService.jobFinished(jobParameters, false);
                break;
            case 9:
                provideOnce();
                break;
            case 10:
                addToProviderSet();
                break;
            case 12:
                ActivityLifecycleListener activityLifecycleListener = (ActivityLifecycleListener) this.receiver;
                Intent intent = (Intent) this.argument;
                // getClass() only forces a NullPointerException for a null listener; the logging
                // itself is a static call on the intent.
                activityLifecycleListener.getClass();
                ActivityLifecycleListener.logNotificationAnalytics(intent);
                break;
            case 13:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.receiver;
                TaskSource taskSource = (TaskSource) this.argument;
                firebaseMessaging.getClass();
                try {
                    // Fetches the messaging token in a blocking call on this thread. An exception
                    // completes the task source exceptionally instead of escaping, so whoever
                    // waits on the task still gets a result.
                    taskSource.setResult(firebaseMessaging.blockingGetToken());
                    break;
                } catch (Exception e) {
                    taskSource.setException(e);
                    break;
                }
            case 14:
                ValueLoader valueLoader = (ValueLoader) this.receiver;
                TaskSource loadSource = (TaskSource) this.argument;
                valueLoader.getClass();
                try {
                    // Same pattern as kind 13 for the loader: the loaded value on success, the
                    // caught exception otherwise.
                    loadSource.setResult(valueLoader.load());
                    break;
                } catch (Exception e) {
                    loadSource.setException(e);
                    break;
                }
            case 15:
                String body = (String) this.receiver;
                PagedSkinsCallback pagedSkinsCallback = (PagedSkinsCallback) this.argument;
                try {
                    // Parses a paged skins response. Each element of the SkinLand array becomes a
                    // Skin stamped with the current time and keyed by its 1-based pos minus one,
                    // so pos 1 goes to key 0. For equal positions both the map and the SparseArray
                    // keep the later skin.
                    JSONObject response = new JSONObject(body);
                    JSONArray skins = response.getJSONArray("SkinLand");
                    // count arrives as a string and a missing field gives 0; a non-numeric value
                    // throws NumberFormatException, which is not a JSONException.
                    int count = response.has("count") ? Integer.parseInt(response.getString("count")) : 0;
                    TreeMap skinsMap = new TreeMap();
                    SparseArray<SkinSlot> slots = new SparseArray<>();
                    // Seconds since the epoch, truncated to int, shared by every skin in this
                    // page.
                    int now = (int) (System.currentTimeMillis() / 1000);
                    while (i < skins.length()) {
                        Skin skin = new Skin(skins.getJSONObject(i));
                        skin.setTime(now);
                        int pos = skin.getPos() - 1;
                        skinsMap.put(Integer.valueOf(pos), skin);
                        slots.append(pos, new SkinSlot(skin));
                        i++;
                    }
                    // Skins are inserted in ascending position order because TreeMap sorts by key.
                    // On a JSON error nothing is inserted and the callback gets a ParseError.
                    App.database.getSkinsDataDao().insertAll(new ArrayList(skinsMap.values()));
                    pagedSkinsCallback.onSkinsDownloaded(slots, skinsMap, count);
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    pagedSkinsCallback.onError(new ParseError(e), new TreeMap());
                    break;
                }
            case 16:
                // Kind 16 updates the Favorite rows whose id matches each skin, one update per
                // skin; skins without a row are not inserted. On the main looper it throws
                // RuntimeException before any write.
                CamouflageDatabase camouflageDatabase = (CamouflageDatabase) this.receiver;
                List favorites = (List) this.argument;
                camouflageDatabase.getClass();
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new RuntimeException();
                }
                SQLiteDatabase writableDatabase = camouflageDatabase.getWritableDatabase();
                Iterator favoriteSkins = favorites.iterator();
                while (favoriteSkins.hasNext()) {
                    Skin skin = (Skin) favoriteSkins.next();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("id", skin.getId());
                    contentValues.put("imgModel", skin.getImgModel());
                    contentValues.put("imgPreview", skin.getImgPreview());
                    contentValues.put("views", skin.getViews());
                    contentValues.put("uploads", skin.getUploads());
                    contentValues.put("favorite", skin.getFavorite());
                    contentValues.put("videoAd", skin.getVideoAd());
                    contentValues.put("model", skin.getModel());
                    writableDatabase.update("Favorite", contentValues, "id = ?", new String[]{skin.getId()});
                }
                break;
            case 17:
                // Kind 17 writes the pack's name and skin id string into the Skinpacks row with
                // the pack's id. It uses the same main-thread guard as kind 16.
                CamouflageDatabase packDatabase = (CamouflageDatabase) this.receiver;
                NorvaTra norvaTra = (NorvaTra) this.argument;
                packDatabase.getClass();
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new RuntimeException();
                }
                SQLiteDatabase packWritableDatabase = packDatabase.getWritableDatabase();
                ContentValues packValues = new ContentValues();
                packValues.put("pack_name", norvaTra.getName());
                packValues.put("skin_ids", norvaTra.getSkinIdsStr());
                packWritableDatabase.update("Skinpacks", packValues, "id = ?", new String[]{norvaTra.getId()});
                break;
            case 18:
                // Kind 18 records a saved skin file. It builds a SavedSkin from the skin's int id,
                // the file name and the current time in seconds, inserts it in a Room transaction,
                // then reports the outcome through LiveData.
                Skin skin = (Skin) this.receiver;
                String fileName = (String) this.argument;
                long savedAt = System.currentTimeMillis() / 1000;
                SavedSkinsDao savedSkinsDao = App.database.getSavedSkinsDao();
                SavedSkin savedSkin = new SavedSkin(skin.getIntId(), fileName, savedAt);
                RoomDatabase baseDatabase = savedSkinsDao.database;
                // Room throws here on the main thread. The nested finally blocks release the
                // statement and end the transaction even when the insert throws.
                baseDatabase.assertNotMainThread();
                baseDatabase.beginTransaction();
                long rowId;
                try {
                    InsertAdapter insertAdapter = savedSkinsDao.insertAdapter;
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    try {
                        insertAdapter.bind(statement, savedSkin);
                        rowId = statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    // Reached only after executeInsert returns, so endTransaction commits; when
                    // the insert throws, this is skipped and endTransaction rolls back.
                    baseDatabase.setTransactionSuccessful();
                } finally {
                    baseDatabase.endTransaction();
                }
                MutableLiveData skinStatus = SkinFiles.skinStatus;
                // A positive row id means a row was written, and executeInsert returns -1 when
                // none is. On success the saved count is re-queried and skinStatus gets code 1;
                // otherwise it gets code 2 with a message. postValue is required because
                // assertNotMainThread guarantees this is a background thread.
                if (rowId > 0) {
                    App.savedCountLiveData.postValue(Integer.valueOf(App.database.getSavedSkinsDao().getCount()));
                    skinStatus.postValue(new ApiResponse(1, "SUCCESS"));
                    break;
                } else {
                    skinStatus.postValue(new ApiResponse(2, "Failed to save file"));
                    break;
                }
            default:
                // Any other kind, including 11, loads the favourite state of the given skin into
                // the view model.
                SkinItemViewModel.loadFavoriteState((SkinItemViewModel) this.receiver, (Skin) this.argument);
                break;
        }
    }

    /**
     * Builds the kind-3 wrapper used by SerialExecutor.enqueue, so scheduleNext runs after the
     * command whether or not it throws.
     */
    public DispatchTask(SerialExecutor serialExecutor, Runnable runnable) {
        this.kind = 3;
        this.argument = runnable;
        this.receiver = serialExecutor;
    }
}
