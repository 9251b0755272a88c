/*
 * Packs many unrelated small jobs into one Runnable. The kind number chosen at construction picks
 * a branch in run(), and target supplies the object that branch works on. The branches are:
 * back-press and menu calls, activity recreation with a reflective relaunch below API 28,
 * resetting a stream holder, running a delegated WorkManager worker, settling a side sheet,
 * syncing dropdown state, persisting a preference-backed queue, starting Glide image loads for
 * skin list holders, and exporting a skin pack to PNG files before enqueueing a worker. Each
 * instance runs only its own branch, and any shared state lives in the target object.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.customview.widget.ViewDragHelper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.ValueHolder;
import workimpl.ConstraintTrackingWorker;

import app.skins.adapter.SkinViewHolder;
import app.binding.ItemInfoBinding;
import app.binding.NativeAdItemBaseBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import common.Strings;
import com.google.common.util.concurrent.ListenableFuture;
import app.consent.AppFileUtils;
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl;
import core.ActivityRecreator;
import core.RecreateLifecycleCallbacks;
import app.skins.adapter.AdapterHost;
import app.dialog.SaveSkinDialog;
import app.dispatch2.DispatchTask;
import dropdown.DropdownListener;
import dropdown.DropdownToggle;
import export.SkinPackExporter;
import flow.SkinsFlow;
import androidx.work.impl.utils.futures.SettableFuture;
import app.skin.grid.SkinAdapter;
import app.skin.grid.SkinHolder;
import app.home.BaseHomeFragment;
import app.input.MultiTaskHandler;
import app.internal.TaggedHandler;
import messaging.IntentTask;
import model.ConfigHolder;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import prefs.PrefsQueue;
import app.skins.pick.GaldeTorAdapter;
import loading.LoadTracker;
import scheduling.Scheduler;
import sidesheet.SheetState;
import signature.ModelSignature;
import renvovik.SkinStatusObserver;
import streams.StreamHolder;
import com.bumptech.glide.request.target.Target;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result.Failure;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.ListenableWorker.Result.Retry;
import workerlog.WorkerTags;
import androidx.work.impl.WorkManagerImpl;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.SkinItem;
import com.welrator.camouflageskins.utils.save_skins.norvatra.NorvaTraWorker;
import com.welrator.camouflageskins.view_models.NorvaTraViewModel;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Runnable that dispatches on the kind to one of many small tasks, each of which casts target to
 * the type that task needs. A kind paired with the wrong kind of target fails with ClassCastException
 * when run() executes, not when the object is built.
 */
public final class MixedTasks implements Runnable {
    /**
     * Fixed at construction. run() switches on it every time, so running the same instance again
     * repeats the same branch.
     */
    public final int kind;
    /**
     * Holds the object that the chosen branch casts it to. For kinds 14, 15 and 28 it is a wrapper
     * whose own target field is read in turn.
     */
    public final Object target;

    /**
     * kind picks the branch in run(). Any value not listed there, including negatives, falls
     * through to the skin pack export.
     */
    public MixedTasks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs a ConstraintTrackingWorker's delegate. It settles the worker's future with Failure when
     * no delegate can be used and with Retry when constraints are unmet. Otherwise it hands the
     * future over to the delegate's own startWork result.
     */
    private final void runDelegate() {
        // The cast throws ClassCastException unless this runnable was built with a
        // ConstraintTrackingWorker target. That exception reaches the catch in run() and is
        // rethrown.
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        // Throws when target is null, before any field of the worker is touched.
        Intrinsics.checkNotNullParameter(worker, "this$0");
        // Returns at once when the future is already cancelled, so none of the steps
        // below run against it.
        if (worker.future.isCancelled()) {
            return;
        }
        // The delegate's class name travels in the worker's own input data under this key.
        String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        final androidx.work.Logger log = androidx.work.Logger.get();
        Intrinsics.checkNotNullExpressionValue(log, "get()");
        // A null or empty class name means nothing to delegate to, so the work fails instead of
        // retrying.
        if (className == null || className.length() == 0) {
            // This path logs at warning level. The null-delegate path below logs the same message
            // at info level.
            log.warning(WorkerTags.TAG, "No worker to delegate to.");
            SettableFuture future = worker.future;
            // Each of these checks throws if future is null, so a missing future fails here rather
            // than inside set.
            Intrinsics.checkNotNullExpressionValue(future, "future");
            future.set(new Failure());
        } else {
            // The delegate is stored on the worker before the null check. The try block below
            // reads it back from worker.delegate rather than from this local.
            ListenableWorker listenableWorker = worker.getWorkerFactory().createWorker(worker.getApplicationContext(), className, worker.workerParameters);
            worker.delegate = listenableWorker;
            if (listenableWorker == null) {
                log.info(WorkerTags.TAG, "No worker to delegate to.");
                SettableFuture future = worker.future;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                future.set(new Failure());
                return;
            }
            // The database and the constraint trackers both come from this one WorkManagerImpl
            // instance for the application context.
            WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(worker.getApplicationContext());
            WorkSpecDao dao = workManagerImpl.getWorkDatabase().workSpecDao();
            String uuid = worker.getId().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
            // Looked up by this worker's id, the same id that is later passed to
            // areAllConstraintsMet.
            WorkSpec workSpec = dao.getWorkSpec(uuid);
            // The spec for this worker's own id is missing from the database, so there is nothing
            // to check constraints against and the work fails.
            if (workSpec == null) {
                SettableFuture future = worker.future;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                future.set(new Failure());
                return;
            }
            androidx.work.impl.constraints.trackers.Trackers trackers = workManagerImpl.getTrackers();
            Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
            // The tracker is fed only this worker's spec, so its answer is for this id alone.
            WorkConstraintsTrackerImpl workConstraintsTracker = new WorkConstraintsTrackerImpl(trackers, worker);
            // toWorkSpecs turns the single spec into the Iterable that replace takes, so the
            // tracker watches exactly one spec.
            workConstraintsTracker.replace((Iterable) AppFileUtils.toWorkSpecs(workSpec));
            // The id string is built again here. It equals the earlier uuid, since getId() returns
            // this worker's own id each time.
            String uuid2 = worker.getId().toString();
            Intrinsics.checkNotNullExpressionValue(uuid2, "id.toString()");
            // Unmet constraints give Retry, not Failure, so the work stays eligible to run again
            // later.
            if (!workConstraintsTracker.areAllConstraintsMet(uuid2)) {
                log.info(WorkerTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                SettableFuture future = worker.future;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                future.set(new Retry());
                return;
            }
            // From here on, the future is settled either by the delegate's completion path or by
            // the catch below. This method never sets success itself.
            log.info(WorkerTags.TAG, "Constraints met for delegate " + className);
            try {
                // If the field was cleared after it was set, checkNotNull throws inside the try,
                // and the catch settles the future with Retry or Failure.
                ListenableWorker listenableWorker2 = worker.delegate;
                Intrinsics.checkNotNull(listenableWorker2);
                // startWork is called on the thread running this task. Only the completion
                // listener moves to the background executor.
                final ListenableFuture startWork = listenableWorker2.startWork();
                Intrinsics.checkNotNullExpressionValue(startWork, "delegate!!.startWork()");
                // The listener runs on the worker's background executor once the delegate's future
                // completes. The DispatchTask is kind 7 with both the worker and that future.
                startWork.addListener(new DispatchTask(worker, 7, startWork), worker.getBackgroundExecutor());
            } catch (Throwable th) {
                // This catch handles anything thrown by the null check, by startWork or by
                // addListener.
                String tag = WorkerTags.TAG;
                String message = Strings.concat("Delegated worker ", className, " threw exception in startWork.");
                // The stack trace is written only when the configured level is DEBUG or lower.
                if (Log.isLoggable(tag, Log.DEBUG)) {
                    Log.d(tag, message, th);
                }
                // The flag areConstraintsUnmet is read under the lock so that it matches whatever
                // another thread set. True gives Retry, false gives Failure.
                synchronized (worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        log.info(tag, "Constraints were unmet, Retrying.");
                        SettableFuture future2 = worker.future;
                        Intrinsics.checkNotNullExpressionValue(future2, "future");
                        future2.set(new Retry());
                    } else {
                        SettableFuture future3 = worker.future;
                        Intrinsics.checkNotNullExpressionValue(future3, "future");
                        future3.set(new Failure());
                    }
                }
            }
        }
    }

    /**
     * Writes the whole queue to preferences as one string. A separator follows every entry,
     * including the last. For example, "a" and "b" with separator "," are stored as "a,b,", and an
     * empty queue stores "".
     */
    private final void writeQueue() {
        // target must be a PrefsQueue. Its queue and prefs fields are cast again below to
        // ArrayDeque and SharedPreferences, so other types there fail at run time.
        PrefsQueue prefsQueue = (PrefsQueue) this.target;
        // The lock on the queue is held during iteration and the write, so the stored string
        // matches one consistent snapshot of the queue.
        synchronized ((ArrayDeque) prefsQueue.queue) {
            // A fresh editor is taken on every write, and only the one key is changed, so other
            // preference entries are left as they are.
            SharedPreferences.Editor editor = ((SharedPreferences) prefsQueue.prefs).edit();
            String key = prefsQueue.key;
            StringBuilder builder = new StringBuilder();
            // ArrayDeque iterates from head to tail, so the stored string keeps the queue's order.
            for (String entry : (ArrayDeque<String>) prefsQueue.queue) {
                builder.append(entry);
                builder.append(prefsQueue.separator);
            }
            // commit() writes synchronously on the calling thread, unlike apply().
            editor.putString(key, builder.toString()).commit();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw rethrow(th), so the compiler sees
        // that path end.
        throw (T) ex;
    }

    // Jednoduchy poskok -- presmeruje na jednotlive sys bloky
    @Override // java.lang.Runnable
    public final void run() {
        // One try covers every branch, so a failure in any kind is routed to the rethrow at the
        // end.
        try {
            switch (this.kind) {
                // Kinds 0 to 2 each forward a single call to their target. Their order in the
                // switch does not affect which one runs.
                case 2:
                    ((OnBackPressedDispatcher) this.target).onBackPressed();
                    return;
                case 0:
                    ((ComponentActivity) this.target).invalidateOptionsMenu();
                    return;
                case 1:
                    ((ComponentDialog) this.target).onBackPressed();
                    return;
                case 3:
                    // Kind 3 recreates the target activity and picks a route by API level inside
                    // the labeled block below.
                    Activity activity = (Activity) this.target;
                    // A finishing activity is left alone; recreating it would bring back a screen
                    // that is closing.
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Only falling off the end of the labeled block sets this to false. The
                        // API 28 branch and a reflective path that completes leave it true.
                        boolean recreated = true;
                        // Below API 28 the activity is relaunched through ActivityThread when possible.
                        recreate:
                        {
                            if (sdkInt >= 28) {
                                // From API 28 the platform recreate() is used alone, and none of
                                // the reflective fields are read.
                                activity.recreate();
                            } else {
                                // On API 26 and 27 the relaunch goes through the reflected
                                // requestRelaunchActivity, so that method must have been found.
                                // Below 26, activity.recreate() is called with the lifecycle
                                // callbacks registered around it.
                                boolean isOreo = sdkInt == 26 || sdkInt == 27;
                                // relaunchMethod matters only on API 26 and 27. On lower levels a
                                // null here does not block the reflective path.
                                Method relaunchMethod = ActivityRecreator.requestRelaunchActivity;
                                // Both reflective paths also need one of the performStopActivity
                                // variants, or the code falls back to a plain recreate.
                                if ((!isOreo || relaunchMethod != null)
                                        && (ActivityRecreator.performStopActivity2Params != null || ActivityRecreator.performStopActivity3Params != null)) {
                                    try {
                                        // Any failure from here on, including a throw from invoke,
                                        // lands in the empty catch. It sets recreated to false, so
                                        // activity.recreate() still runs.
                                        Object token = ActivityRecreator.tokenField.get(activity);
                                        // A null token or a null main thread skips straight to the
                                        // fallback without raising an exception.
                                        if (token != null) {
                                            Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                            if (activityThread != null) {
                                                Application application = activity.getApplication();
                                                RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                                // Registration happens only after both reflective
                                                // reads returned non-null, so a null token never
                                                // leaves callbacks registered.
                                                application.registerActivityLifecycleCallbacks(callbacks);
                                                // Both posts below go to this one handler.
                                                Handler mainHandler = ActivityRecreator.mainHandler;
                                                // The callbacks are registered before the relaunch
                                                // call, so they see the activity that the relaunch
                                                // creates.
                                                mainHandler.post(new androidx.appcompat.widget.j_2(callbacks, token, 2));
                                                try {
                                                    if (isOreo) {
                                                        // The nine arguments must match the reflected
                                                        // method's parameters in count and order. Otherwise
                                                        // invoke throws, and the empty catch turns that into
                                                        // a plain recreate().
                                                        relaunchMethod.invoke(activityThread, new Object[]{
                                                                token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                    } else {
                                                        // If this throws, the catch below swallows it, and
                                                        // the fallback then calls recreate() once more.
                                                        activity.recreate();
                                                    }
                                                } finally {
                                                    // Posted from finally, so this task is queued
                                                    // whether or not the relaunch call throws.
                                                    mainHandler.post(new androidx.appcompat.widget.j_2(application, callbacks, 3));
                                                }
                                                // Success skips setting recreated to false, so
                                                // recreate() is not called a second time below.
                                                break recreate;
                                            }
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                }
                                recreated = false;
                            }
                        }
                        if (!recreated) {
                            // Reached whenever the reflective path was not taken or did not
                            // finish. One example is API 25 with neither performStopActivity
                            // variant found.
                            activity.recreate();
                        }
                    }
                    return;
                case 4:
                    // Kind 4 resets a StreamHolder. The stream reference stays in the field after
                    // close().
                    final StreamHolder streamHolder = (StreamHolder) this.target;
                    // The flag, the counter and the stream are changed under the same lock so that
                    // other holders of the lock never see them half reset.
                    synchronized (streamHolder.lock) {
                        streamHolder.closed = false;
                        // The counter is reset even when there is no stream to close.
                        streamHolder.counter.reset();
                        // The stream is read into a local first, so the null check and close() act
                        // on one reference.
                        Closeable stream = streamHolder.stream;
                        if (stream != null) {
                            // An IOException from close() leaves the branch through rethrow in
                            // run().
                            stream.close();
                        }
                    }
                    return;
                case 5:
                    // Kind 5 runs on the current thread. Anything runDelegate throws outside its
                    // own try reaches the catch in run().
                    runDelegate();
                    return;
                case 6:
                    // Kind 6 wraps the scheduler in a MultiTaskHandler of kind 5 and returns right
                    // after posting it.
                    Scheduler scheduler = (Scheduler) this.target;
                    // This does not run the task directly. Kind 5 is posted to the scheduler's
                    // executor, so it runs there.
                    MultiTaskHandler scheduledTask = new MultiTaskHandler(5, scheduler);
                    scheduler.executor.post(scheduledTask);
                    return;
                case 8:
                    // Kind 8 advances a side sheet settle one step, with SheetState holding the
                    // drag helper, the behavior and the view.
                    SheetState sheetState = (SheetState) this.target;
                    // The pending action flag is cleared first, so the next settle can schedule
                    // this task again.
                    sheetState.waitForAction = false;
                    // dragHelper may be null, and the test below treats that the same as a settle
                    // that has finished.
                    ViewDragHelper dragHelper = sheetState.dragHelper;
                    // With no active drag, the sheet is handled once based on the behavior's state.
                    // While a drag is still in progress, the view is settled again.
                    if (dragHelper == null || !dragHelper.continueSettling(true)) {
                        SideSheetBehavior sideSheetBehavior = sheetState.behavior;
                        // Only the settling state leads to finish. In any other state the task
                        // ends without changing the sheet.
                        if (sideSheetBehavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                            sheetState.finish(sideSheetBehavior);
                            return;
                        }
                        return;
                    }
                    sheetState.settle(sheetState.view);
                    return;
                // Kind 9 always sets the popup state to shown, whereas kind 10 copies the popup's
                // real state.
                case 9:
                    ((DropdownToggle) this.target).setPopupShown(true);
                    return;
                case 10:
                    DropdownListener dropdownListener = (DropdownListener) this.target;
                    // Both the toggle and the cached flag take the popup's actual state, so they
                    // cannot disagree after the popup is dismissed from outside.
                    boolean popupShowing = dropdownListener.textView.isPopupShowing();
                    dropdownListener.setPopupShown(popupShowing);
                    dropdownListener.popupShowing = popupShowing;
                    return;
                case 11:
                    // Kind 11 calls load with false as its only argument, and SkinsFlow decides
                    // what that value means.
                    SkinsFlow flow = (SkinsFlow) this.target;
                    flow.load(false);
                    return;
                case 12:
                    // Kind 12 persists the queue on whichever thread runs this task, so the commit
                    // blocks that thread.
                    writeQueue();
                    return;
                case 13:
                    // Only the intent's action goes into the warning. A null action prints as the
                    // text null.
                    IntentTask intentTask = (IntentTask) this.target;
                    // Runs when the intent was not handled in time. It completes the task with a
                    // null result so that whatever waits on it, including the wake lock, is
                    // released.
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " Releasing WakeLock.");
                    intentTask.completion.setResult(null);
                    return;
                // Kind 14 unwraps a TaggedHandler whose target must be a BaseHomeFragment, then
                // marks skins as loaded on its main view model.
                case 14:
                    ((BaseHomeFragment) ((TaggedHandler) this.target).target).mainViewModel.setSkinsLoaded(Boolean.TRUE);
                    return;
                case 15:
                    // Kind 15 unwraps a SkinStatusObserver whose target must be a SaveSkinDialog,
                    // then sets its view model's pending flag to true.
                    SaveSkinDialog dialog = (SaveSkinDialog) ((SkinStatusObserver) this.target).target;
                    dialog.viewModel.pending.set(true);
                    return;
                case 16:
                    // Kinds 16 to 19 rebind a SkinViewHolder in a SkinAdapter list. Each clears
                    // the old image request, looks up the favorite, then starts a new image
                    // request.
                    SkinViewHolder viewHolder = (SkinViewHolder) this.target;
                    // request holds the target of the holder's last load. It is null when there
                    // was none or when it has already been cleared.
                    Target target = viewHolder.request;
                    AdapterHost adapterHost = viewHolder.host;
                    // The previous request is cleared before a new one starts, so a late image
                    // from an older skin cannot land in this recycled holder.
                    if (target != null) {
                        ((app.skins.adapter.SkinAdapter) adapterHost.adapter).requestManager.clear(target);
                        // The field is nulled right after the clear, so it never points at a
                        // cleared target while the new request is being built.
                        viewHolder.request = null;
                    }
                    // loaded is reset on every rebind, even when the same skin is shown again.
                    viewHolder.loaded = false;
                    // Each kind schedules a different MultiTaskHandler kind (14 to 21) under the
                    // skin's id.
                    App.favoritesDb.loadFavorite(viewHolder.skin.getId(), new MultiTaskHandler(14, viewHolder));
                    LoadTracker loader = viewHolder.progressTracker;
                    // Tracking starts for the skin's int id before the request is built, so the
                    // listener given to the request is already waiting.
                    loader.setModelId(viewHolder.skin.getIntId());
                    // The signature uses the skin's model, so a cached image is reused only for
                    // the same model. Kinds 16, 17, 24 and 25 load the full image with the default
                    // resource strategy.
                    viewHolder.request = ((RequestBuilder) ((app.skins.adapter.SkinAdapter) adapterHost.adapter).requestManager.asBitmap()
                            .load(viewHolder.skin.getImgModel()).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .signature(new ModelSignature(viewHolder.skin.getModel()))).listener(loader)
                            .submit();
                    // The new target is stored in request, so the next run of any of these kinds
                    // clears it first.
                    return;
                // Kind 17 matches kind 16 step for step. Only the favorite callback kind differs,
                // 15 instead of 14.
                case 17:
                    SkinViewHolder viewHolder2 = (SkinViewHolder) this.target;
                    Target target2 = viewHolder2.request;
                    AdapterHost adapterHost2 = viewHolder2.host;
                    if (target2 != null) {
                        ((app.skins.adapter.SkinAdapter) adapterHost2.adapter).requestManager.clear(target2);
                        viewHolder2.request = null;
                    }
                    viewHolder2.loaded = false;
                    App.favoritesDb.loadFavorite(viewHolder2.skin.getId(), new MultiTaskHandler(15, viewHolder2));
                    LoadTracker loader2 = viewHolder2.progressTracker;
                    loader2.setModelId(viewHolder2.skin.getIntId());
                    viewHolder2.request = ((RequestBuilder) ((app.skins.adapter.SkinAdapter) adapterHost2.adapter).requestManager.asBitmap()
                            .load(viewHolder2.skin.getImgModel()).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .signature(new ModelSignature(viewHolder2.skin.getModel()))).listener(loader2)
                            .submit();
                    return;
                // Kind 18 differs from kind 16 only in its request. It loads getImgPreview()
                // without asBitmap(), sets no disk cache strategy, applies previewTransform and
                // submits at a fixed size.
                case 18:
                    SkinViewHolder viewHolder3 = (SkinViewHolder) this.target;
                    Target target3 = viewHolder3.request;
                    AdapterHost adapterHost3 = viewHolder3.host;
                    if (target3 != null) {
                        ((app.skins.adapter.SkinAdapter) adapterHost3.adapter).requestManager.clear(target3);
                        viewHolder3.request = null;
                    }
                    viewHolder3.loaded = false;
                    App.favoritesDb.loadFavorite(viewHolder3.skin.getId(), new MultiTaskHandler(16, viewHolder3));
                    LoadTracker loader3 = viewHolder3.progressTracker;
                    loader3.setModelId(viewHolder3.skin.getIntId());
                    // Kinds 18, 19, 26 and 27 load the preview image at App.itemBitmapSize in both
                    // dimensions through the adapter's previewTransform.
                    viewHolder3.request = ((RequestBuilder) ((RequestBuilder) ((app.skins.adapter.SkinAdapter) adapterHost3.adapter).requestManager.load(viewHolder3.skin.getImgPreview())
                    .priority(Priority.IMMEDIATE)
                            .signature(new ModelSignature(viewHolder3.skin.getModel()))).listener(loader3)
                            .transform(((app.skins.adapter.SkinAdapter) adapterHost3.adapter).previewTransform)).submit(App.itemBitmapSize, App.itemBitmapSize);
                    return;
                // Kind 19 is kind 18 with favorite callback kind 17.
                case 19:
                    SkinViewHolder viewHolder4 = (SkinViewHolder) this.target;
                    Target target4 = viewHolder4.request;
                    AdapterHost adapterHost4 = viewHolder4.host;
                    if (target4 != null) {
                        ((app.skins.adapter.SkinAdapter) adapterHost4.adapter).requestManager.clear(target4);
                        viewHolder4.request = null;
                    }
                    viewHolder4.loaded = false;
                    App.favoritesDb.loadFavorite(viewHolder4.skin.getId(), new MultiTaskHandler(17, viewHolder4));
                    LoadTracker loader4 = viewHolder4.progressTracker;
                    loader4.setModelId(viewHolder4.skin.getIntId());
                    viewHolder4.request = ((RequestBuilder) ((RequestBuilder) ((app.skins.adapter.SkinAdapter) adapterHost4.adapter).requestManager.load(viewHolder4.skin.getImgPreview())
                    .priority(Priority.IMMEDIATE)
                            .signature(new ModelSignature(viewHolder4.skin.getModel()))).listener(loader4)
                            .transform(((app.skins.adapter.SkinAdapter) adapterHost4.adapter).previewTransform)).submit(App.itemBitmapSize, App.itemBitmapSize);
                    return;
                case 20:
                    // Kinds 20 to 23 refresh a SkinHolder from skinDao by skinId, and unlike kinds
                    // 16 to 19 they make no favorite lookup.
                    SkinHolder holder = (SkinHolder) this.target;
                    ValueHolder host = holder.host;
                    Skin skin;
                    // get() blocks the calling thread until the cache has loaded the skin.
                    try {
                        skin = ((SkinAdapter) host.value).skinDao.getById(holder.skinId).get();
                    } catch (ExecutionException | InterruptedException e) {
                        // A failed or interrupted load leaves the holder unchanged, including
                        // skin.
                        return;
                    }
                    // A null skin from the cache also leaves the holder as it was.
                    if (skin == null) {
                        return;
                    }
                    // The image is reloaded only when the new skin has another model than the
                    // current one. Otherwise the running request is kept.
                    if (holder.skin.hasOtherModel(skin)) {
                        // The new request is built from the freshly loaded skin, because
                        // holder.skin keeps the old one until the end of this branch.
                        Target target11 = holder.loadRequest;
                        Object adapter = host.value;
                        if (target11 != null) {
                            ((SkinAdapter) adapter).requestManager.clear(target11);
                            holder.loadRequest = null;
                        }
                        holder.loaded = false;
                        LoadTracker itemListener = holder.progressTracker;
                        itemListener.setModelId(skin.getIntId());
                        holder.loadRequest = ((RequestBuilder) ((SkinAdapter) adapter).requestManager.asBitmap().load(skin.getImgModel()).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .signature(new ModelSignature(skin.getModel()))).listener(itemListener)
                                .submit();
                    }
                    // skin is updated even when no new image was requested.
                    holder.skin = skin;
                    return;
                case 21:
                    // Kind 21 is kind 20 plus a binding update.
                    SkinHolder holder2 = (SkinHolder) this.target;
                    ViewDataBinding binding = holder2.binding;
                    ValueHolder host2 = holder2.host;
                    Skin skin2;
                    try {
                        skin2 = ((SkinAdapter) host2.value).skinDao.getById(holder2.skinId).get();
                    } catch (ExecutionException | InterruptedException e) {
                        return;
                    }
                    if (skin2 == null) {
                        return;
                    }
                    // As in kind 20, the image is reloaded only when hasOtherModel reports a
                    // change. The binding below is updated either way.
                    if (holder2.skin.hasOtherModel(skin2)) {
                        Target target12 = holder2.loadRequest;
                        Object adapter2 = host2.value;
                        if (target12 != null) {
                            ((SkinAdapter) adapter2).requestManager.clear(target12);
                            holder2.loadRequest = null;
                        }
                        holder2.loaded = false;
                        LoadTracker itemListener2 = holder2.progressTracker;
                        itemListener2.setModelId(skin2.getIntId());
                        holder2.loadRequest = ((RequestBuilder) ((SkinAdapter) adapter2).requestManager.asBitmap().load(skin2.getImgModel()).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .signature(new ModelSignature(skin2.getModel()))).listener(itemListener2)
                                .submit();
                    }
                    // Kinds 21 and 23 also push the skin's views and favorite values into their
                    // bindings, in the order given here.
                    ItemInfoBinding infoBinding = (ItemInfoBinding) binding;
                    // The binding is cast to ItemInfoBinding only here, after an image request may
                    // already have started, so a holder with another binding type fails at this
                    // point.
                    infoBinding.setLabel(skin2.getViews());
                    infoBinding.setDescription(skin2.getFavorite());
                    holder2.skin = skin2;
                    return;
                // Kind 22 refreshes like kind 20 but reloads the preview at App.itemBitmapSize
                // with previewTransform.
                case 22:
                    SkinHolder holder3 = (SkinHolder) this.target;
                    ValueHolder host3 = holder3.host;
                    Skin skin3;
                    try {
                        skin3 = ((SkinAdapter) host3.value).skinDao.getById(holder3.skinId).get();
                    } catch (ExecutionException | InterruptedException e) {
                        return;
                    }
                    if (skin3 == null) {
                        return;
                    }
                    if (holder3.skin.hasOtherModel(skin3)) {
                        Target target13 = holder3.loadRequest;
                        Object adapter3 = host3.value;
                        if (target13 != null) {
                            ((SkinAdapter) adapter3).requestManager.clear(target13);
                            holder3.loadRequest = null;
                        }
                        holder3.loaded = false;
                        LoadTracker itemListener3 = holder3.progressTracker;
                        itemListener3.setModelId(skin3.getIntId());
                        holder3.loadRequest = ((RequestBuilder) ((RequestBuilder) ((SkinAdapter) adapter3).requestManager.load(skin3.getImgPreview())
                                .priority(Priority.IMMEDIATE)
                                .signature(new ModelSignature(skin3.getModel()))).listener(itemListener3)
                                .transform(((SkinAdapter) adapter3).previewTransform)).submit(App.itemBitmapSize, App.itemBitmapSize);
                    }
                    holder3.skin = skin3;
                    return;
                // Kind 23 is kind 22 plus a binding update, the counterpart of kind 21.
                case 23:
                    SkinHolder holder4 = (SkinHolder) this.target;
                    ViewDataBinding binding2 = holder4.binding;
                    ValueHolder host4 = holder4.host;
                    Skin skin4;
                    try {
                        skin4 = ((SkinAdapter) host4.value).skinDao.getById(holder4.skinId).get();
                    } catch (ExecutionException | InterruptedException e) {
                        return;
                    }
                    if (skin4 == null) {
                        return;
                    }
                    if (holder4.skin.hasOtherModel(skin4)) {
                        Target target14 = holder4.loadRequest;
                        Object adapter4 = host4.value;
                        if (target14 != null) {
                            ((SkinAdapter) adapter4).requestManager.clear(target14);
                            holder4.loadRequest = null;
                        }
                        holder4.loaded = false;
                        LoadTracker itemListener4 = holder4.progressTracker;
                        itemListener4.setModelId(skin4.getIntId());
                        holder4.loadRequest = ((RequestBuilder) ((RequestBuilder) ((SkinAdapter) adapter4).requestManager.load(skin4.getImgPreview())
                                .priority(Priority.IMMEDIATE)
                                .signature(new ModelSignature(skin4.getModel()))).listener(itemListener4)
                                .transform(((SkinAdapter) adapter4).previewTransform)).submit(App.itemBitmapSize, App.itemBitmapSize);
                    }
                    // The same cast risk as in kind 21 applies, with NativeAdItemBaseBinding as
                    // the required type.
                    NativeAdItemBaseBinding nativeAdItemBaseBinding = (NativeAdItemBaseBinding) binding2;
                    nativeAdItemBaseBinding.setTitle(skin4.getViews());
                    nativeAdItemBaseBinding.setBodyText(skin4.getFavorite());
                    holder4.skin = skin4;
                    return;
                // Kinds 24 to 27 repeat kinds 16 to 19 with GaldeTorAdapter as the adapter type,
                // so a holder whose host adapter is another type fails its cast here. Their
                // favorite callbacks use kinds 18 to 21.
                case 24:
                    SkinViewHolder viewHolder5 = (SkinViewHolder) this.target;
                    Target target15 = viewHolder5.request;
                    AdapterHost adapterHost5 = viewHolder5.host;
                    if (target15 != null) {
                        ((GaldeTorAdapter) adapterHost5.adapter).requestManager.clear(target15);
                        viewHolder5.request = null;
                    }
                    viewHolder5.loaded = false;
                    App.favoritesDb.loadFavorite(viewHolder5.skin.getId(), new MultiTaskHandler(18, viewHolder5));
                    LoadTracker loader5 = viewHolder5.progressTracker;
                    loader5.setModelId(viewHolder5.skin.getIntId());
                    viewHolder5.request = ((RequestBuilder) ((GaldeTorAdapter) adapterHost5.adapter).requestManager.asBitmap().load(viewHolder5.skin.getImgModel()).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .signature(new ModelSignature(viewHolder5.skin.getModel()))).listener(loader5)
                            .submit();
                    return;
                case 25:
                    SkinViewHolder viewHolder6 = (SkinViewHolder) this.target;
                    Target target16 = viewHolder6.request;
                    AdapterHost adapterHost6 = viewHolder6.host;
                    if (target16 != null) {
                        ((GaldeTorAdapter) adapterHost6.adapter).requestManager.clear(target16);
                        viewHolder6.request = null;
                    }
                    viewHolder6.loaded = false;
                    App.favoritesDb.loadFavorite(viewHolder6.skin.getId(), new MultiTaskHandler(19, viewHolder6));
                    LoadTracker loader6 = viewHolder6.progressTracker;
                    loader6.setModelId(viewHolder6.skin.getIntId());
                    viewHolder6.request = ((RequestBuilder) ((GaldeTorAdapter) adapterHost6.adapter).requestManager.asBitmap().load(viewHolder6.skin.getImgModel()).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .signature(new ModelSignature(viewHolder6.skin.getModel()))).listener(loader6)
                            .submit();
                    return;
                // Kind 26 matches kind 18 apart from the adapter type and favorite callback kind
                // 20.
                case 26:
                    SkinViewHolder viewHolder7 = (SkinViewHolder) this.target;
                    Target target17 = viewHolder7.request;
                    AdapterHost adapterHost7 = viewHolder7.host;
                    if (target17 != null) {
                        ((GaldeTorAdapter) adapterHost7.adapter).requestManager.clear(target17);
                        viewHolder7.request = null;
                    }
                    viewHolder7.loaded = false;
                    App.favoritesDb.loadFavorite(viewHolder7.skin.getId(), new MultiTaskHandler(20, viewHolder7));
                    LoadTracker loader7 = viewHolder7.progressTracker;
                    loader7.setModelId(viewHolder7.skin.getIntId());
                    viewHolder7.request = ((RequestBuilder) ((RequestBuilder) ((GaldeTorAdapter) adapterHost7.adapter).requestManager.load(viewHolder7.skin.getImgPreview())
                            .priority(Priority.IMMEDIATE)
                            .signature(new ModelSignature(viewHolder7.skin.getModel()))).listener(loader7).transform(((GaldeTorAdapter) adapterHost7.adapter).previewTransform)).submit(App.itemBitmapSize, App.itemBitmapSize);
                    return;
                case 27:
                    SkinViewHolder viewHolder8 = (SkinViewHolder) this.target;
                    Target target18 = viewHolder8.request;
                    AdapterHost adapterHost8 = viewHolder8.host;
                    if (target18 != null) {
                        ((GaldeTorAdapter) adapterHost8.adapter).requestManager.clear(target18);
                        viewHolder8.request = null;
                    }
                    viewHolder8.loaded = false;
                    App.favoritesDb.loadFavorite(viewHolder8.skin.getId(), new MultiTaskHandler(21, viewHolder8));
                    LoadTracker loader8 = viewHolder8.progressTracker;
                    loader8.setModelId(viewHolder8.skin.getIntId());
                    viewHolder8.request = ((RequestBuilder) ((RequestBuilder) ((GaldeTorAdapter) adapterHost8.adapter).requestManager.load(viewHolder8.skin.getImgPreview())
                            .priority(Priority.IMMEDIATE)
                            .signature(new ModelSignature(viewHolder8.skin.getModel()))).listener(loader8).transform(((GaldeTorAdapter) adapterHost8.adapter).previewTransform)).submit(App.itemBitmapSize, App.itemBitmapSize);
                    return;
                case 28:
                    // Kind 28 unwraps a MultiTaskHandler whose target must be a NorvaTraViewModel,
                    // then passes that view model to the static reload.
                    NorvaTraViewModel.reloadLocalNorvaTra((NorvaTraViewModel) ((MultiTaskHandler) this.target).target);
                    return;
                default:
                    // Kind 7 has no case of its own, so it also reaches this export, and its
                    // target must be a SkinPackExporter.
                    SkinPackExporter exporter = (SkinPackExporter) this.target;
                    // The export folder sits under the app's external Downloads directory, named
                    // by folderName.
                    File dirPath = new File(
                            exporter.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            exporter.folderName);
                    // mkdir() creates only the last level of the path, and its result is not
                    // checked.
                    if (!dirPath.exists()) {
                        dirPath.mkdir();
                    }

                    // A second run on the same exporter finds skins null, because this branch
                    // clears it below.
                    Iterator<SkinItem> iterator = exporter.skins.values().iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        SkinItem skinItem = iterator.next();
                        try {
                            // Files are numbered by iteration order over the map's values, so the
                            // names follow that order and not any skin id.
                            File imageFile = new File(dirPath, "skin_" + i + ".png");
                            // Try-with-resources closes the stream before the IOException catch
                            // runs, whether compress succeeds or throws.
                            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                                // Only IOException is caught per skin. Any other exception, such
                                // as one from a null bitmap, leaves the loop and is rethrown by
                                // run(), which skips the clearing and the worker enqueue below.
                                Bitmap bitmap = skinItem.getBitmap();

                                // PNG is lossless, so the quality value of 100 has no effect on
                                // the output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                            }

                        } catch (IOException e) {
                            // A failed skin is only printed, and the loop moves on to the next
                            // one.
                            e.printStackTrace();
                        }
                        // The index advances even when a write fails. With three skins and a
                        // failure on the second, skin_0.png and skin_2.png exist and skin_1.png
                        // does not.
                        ++i;
                    }

                    // The map is dropped after writing, so its bitmaps are no longer held by the
                    // exporter.
                    exporter.skins = null;

                    // The worker's input values come from exporter.config and are read only after
                    // all files are written.
                    ConfigHolder workManagerConfig = exporter.config;
                    // The context is stored untyped and is cast here.
                    Context context = (Context) workManagerConfig.context;
                    // Without a context, no worker is enqueued and only the image files are
                    // written.
                    if (context != null) {
                        HashMap<String, Object> values = new HashMap<>();
                        // Each config value is cast to its expected type, and a mismatch throws
                        // ClassCastException before any request is built.
                        values.put("appName", (String) workManagerConfig.appName);
                        values.put("packFolder", (String) workManagerConfig.packFolder);
                        // WorkManager Data accepts String arrays, so the model types are stored as
                        // an array rather than joined into one string.
                        values.put("modelType", (String[]) workManagerConfig.modelTypes);

                        Data inputData = new Data(values);
                        // The input data is checked as a whole before it goes into the request.
                        Data.toByteArrayInternal(inputData);

                        // The tag lets this export work be found or cancelled by tag through
                        // WorkManager.
                        OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(NorvaTraWorker.class)
                                .setInputData(inputData)
                                .addTag("skin_pack_work");

                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                        // toMillis on a value already in MILLISECONDS returns it unchanged, so
                        // the initial delay is 10.
                        workRequestBuilder.setInitialDelay(timeUnit.toMillis(10L), TimeUnit.MILLISECONDS);

                        // The request carries the input data, the tag and the 10 ms delay set
                        // above. beginWith on a one-element list then starts a chain holding only
                        // this request.
                        OneTimeWorkRequest workRequest = workRequestBuilder.build();

                        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context.getApplicationContext());
                        // The application context is used, so the WorkManager instance is not tied
                        // to a short-lived context.
                        workManager.beginWith(Collections.singletonList(workRequest)).enqueue();
                    }
                    return;
            }
        } catch (Throwable th) {
            // Any Throwable from a branch is rethrown unchanged and unwrapped. Checked ones such
            // as the IOException from close() or reflection errors reach the caller even though
            // run() declares none.
            throw rethrow(th);
        }
    }
}
