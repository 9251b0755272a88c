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

import androidx.databinding.r_2;
import androidx.fragment.app.c0_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import adapter.SkinImageAdapter;
import adapter.SkinViewHolder;
import app.binding.ItemInfoBinding;
import app.binding.NativeAdItemBaseBinding;
import common.ResourceStrategy;
import common.Strings;
import concurrent.ListenableFuture;
import app.consent.AppFileUtils;
import constraints.ConstraintController;
import core.ActivityRecreator;
import core.ActivityTools;
import core.RecreateLifecycleCallbacks;
import app.delegate.TaggedDelegate;
import app.dialog.SaveSkinDialog;
import app.dispatch2.DispatchTask;
import drag.DragHelper;
import dropdown.DropdownListener;
import dropdown.DropdownToggle;
import executor.ExecutorHolder;
import export.SkinPackExporter;
import flow.SkinsFlow;
import futures.FutureState;
import futures.SettableFuture;
import app.skin.grid.SkinAdapter;
import app.skin.grid.SkinHolder;
import app.home.BaseHomeFragment;
import app.input.MultiTaskHandler;
import app.internal.TaggedHandler;
import messaging.IntentTask;
import model.ConfigHolder;
import model.WorkSpec;
import model.WorkSpecDao;
import prefs.PrefsQueue;
import preview.SkinPreviewAdapter;
import progress.ProgressTracker;
import scheduling.Scheduler;
import sidesheet.SheetState;
import signature.ModelSignature;
import renvovik.SkinStatusObserver;
import streams.StreamHolder;
import target.RequestTarget;
import work.Data;
import work.Failure;
import work.ListenableWorker;
import work.OneTimeBuilder;
import work.Retry;
import work.WorkBuilder;
import work.WorkRequest;
import workers.WorkTags;
import workimpl.WorkManagerImpl;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.f5_2;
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
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Runnable that dispatches on the kind in a to one of many small tasks, each of which casts b to
 * the type that task needs. A kind paired with the wrong kind of b fails with ClassCastException
 * when run() executes, not when the object is built.
 */
public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    /**
     * kind picks the branch in run(). Any value not listed there, including negatives, falls
     * through to the skin pack export.
     */
    public b_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Runs a ConstraintTrackingWorker's delegate. It settles the worker's future with Failure when
     * no delegate can be used and with Retry when constraints are unmet. Otherwise it hands the
     * future over to the delegate's own startWork result.
     */
    private final void a() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.b;
        f5_2.h(worker, "this$0");
        // Returns at once when the future's state is already a FutureState, so none of the steps
        // below run against it.
        if (worker.h.state instanceof FutureState) {
            return;
        }
        String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        final work.Log log = work.Log.get();
        f5_2.g(log, "get()");
        // A null or empty class name means nothing to delegate to, so the work fails instead of
        // retrying.
        if (className == null || className.length() == 0) {
            log.warn(WorkTags.TAG, "No worker to delegate to.");
            SettableFuture future = worker.h;
            f5_2.g(future, "future");
            future.set(new Failure());
        } else {
            // The delegate is stored on the worker before the null check. The try block below
            // reads it back from worker.i rather than from this local.
            ListenableWorker listenableWorker = worker.getWorkerFactory().createWorker(worker.getApplicationContext(), className, worker.e);
            worker.i = listenableWorker;
            if (listenableWorker == null) {
                log.info(WorkTags.TAG, "No worker to delegate to.");
                SettableFuture future = worker.h;
                f5_2.g(future, "future");
                future.set(new Failure());
                return;
            }
            WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(worker.getApplicationContext());
            WorkSpecDao dao = workManagerImpl.database.workSpecDao();
            String uuid = worker.getId().toString();
            f5_2.g(uuid, "id.toString()");
            WorkSpec workSpec = dao.getWorkSpec(uuid);
            // The spec for this worker's own id is missing from the database, so there is nothing
            // to check constraints against and the work fails.
            if (workSpec == null) {
                SettableFuture future = worker.h;
                f5_2.g(future, "future");
                String str = WorkTags.TAG;
                future.set(new Failure());
                return;
            }
            ConfigHolder trackers = workManagerImpl.trackers;
            f5_2.g(trackers, "workManagerImpl.trackers");
            // The tracker is fed only this worker's spec, so isMet answers for this id alone.
            ConstraintController workConstraintsTracker = new ConstraintController(trackers, worker);
            workConstraintsTracker.replace((Iterable) AppFileUtils.toWorkSpecs(workSpec));
            String uuid2 = worker.getId().toString();
            f5_2.g(uuid2, "id.toString()");
            // Unmet constraints give Retry, not Failure, so the work stays eligible to run again
            // later.
            if (!workConstraintsTracker.isMet(uuid2)) {
                log.info(WorkTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                SettableFuture future = worker.h;
                f5_2.g(future, "future");
                future.set(new Retry());
                return;
            }
            log.info(WorkTags.TAG, "Constraints met for delegate " + className);
            try {
                ListenableWorker listenableWorker2 = worker.i;
                f5_2.e(listenableWorker2);
                final ListenableFuture startWork = listenableWorker2.startWork();
                f5_2.g(startWork, "delegate!!.startWork()");
                // The listener runs on the worker's background executor once the delegate's future
                // completes. The DispatchTask is kind 7 with both the worker and that future.
                startWork.addListener(new DispatchTask(worker, 7, startWork), worker.getBackgroundExecutor());
            } catch (Throwable th) {
                String str2 = WorkTags.TAG;
                String concat = Strings.concat("Delegated worker ", className, " threw exception in startWork.");
                // 3 is android.util.Log.DEBUG, so the stack trace is written only when the
                // configured level is DEBUG or lower.
                if (log.level <= 3) {
                    Log.d(str2, concat, th);
                }
                // The flag g is read under the lock f so that it matches whatever another thread
                // set. True gives Retry, false gives Failure.
                synchronized (worker.f) {
                    if (worker.g) {
                        log.info(str2, "Constraints were unmet, Retrying.");
                        SettableFuture future2 = worker.h;
                        f5_2.g(future2, "future");
                        future2.set(new Retry());
                    } else {
                        SettableFuture future3 = worker.h;
                        f5_2.g(future3, "future");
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
    private final void b() {
        PrefsQueue prefsQueue = (PrefsQueue) this.b;
        // The lock on the queue is held during iteration and the write, so the stored string
        // matches one consistent snapshot of the queue.
        synchronized ((ArrayDeque) prefsQueue.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) prefsQueue.prefs).edit();
            String key = prefsQueue.key;
            StringBuilder builder = new StringBuilder();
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
        throw (T) ex;
    }

    // Jednoduchy poskok -- presmeruje na jednotlive sys bloky
    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.a) {
                case 2:
                    ((o_2) this.b).b();
                    return;
                case 0:
                    ((i_2) this.b).invalidateOptionsMenu();
                    return;
                case 1:
                    j_2.a((j_2) this.b);
                    return;
                case 3:
                    Activity activity = (Activity) this.b;
                    Object marker = ActivityTools.marker;
                    // A finishing activity is left alone; recreating it would bring back a screen
                    // that is closing.
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        boolean recreated = true;
                        // Below API 28 the activity is relaunched through ActivityThread when possible.
                        recreate:
                        {
                            if (sdkInt >= 28) {
                                Class<?> threadClass = ActivityRecreator.activityThreadClass;
                                activity.recreate();
                            } else {
                                Class<?> threadClass = ActivityRecreator.activityThreadClass;
                                // On API 26 and 27 the relaunch goes through the reflected
                                // requestRelaunchActivity, so that method must have been found.
                                // Below 26, activity.recreate() is called with the lifecycle
                                // callbacks registered around it.
                                boolean isOreo = sdkInt == 26 || sdkInt == 27;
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
                                        if (token != null) {
                                            Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                            if (activityThread != null) {
                                                Application application = activity.getApplication();
                                                RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                                application.registerActivityLifecycleCallbacks(callbacks);
                                                Handler mainHandler = ActivityRecreator.mainHandler;
                                                // The callbacks are registered before the relaunch
                                                // call, so they see the activity that the relaunch
                                                // creates.
                                                mainHandler.post(new androidx.appcompat.widget.j_2(callbacks, token, 2));
                                                try {
                                                    if (isOreo) {
                                                        relaunchMethod.invoke(activityThread, new Object[]{
                                                                token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                    } else {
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
                            activity.recreate();
                        }
                    }
                    return;
                case 4:
                    final StreamHolder streamHolder = (StreamHolder) this.b;
                    // The flag, the counter and the stream are changed under the same lock so that
                    // other holders of the lock never see them half reset.
                    synchronized (streamHolder.lock) {
                        streamHolder.closed = false;
                        streamHolder.counter.reset();
                        Closeable stream = streamHolder.stream;
                        if (stream != null) {
                            // An IOException from close() leaves the branch through rethrow in
                            // run().
                            stream.close();
                        }
                    }
                    return;
                case 5:
                    a();
                    return;
                case 6:
                    Scheduler syncManager = (Scheduler) this.b;
                    // This does not run the task directly. Kind 5 is posted to the scheduler's
                    // executor, so it runs there.
                    MultiTaskHandler scheduledTask = new MultiTaskHandler(5, syncManager);
                    ((ExecutorHolder) syncManager.executor).post(scheduledTask);
                    return;
                case 8:
                    SheetState sheetCallback = (SheetState) this.b;
                    // The pending action flag is cleared first, so the next settle can schedule
                    // this task again.
                    sheetCallback.waitForAction = false;
                    DragHelper dragHelper = ((SideSheetBehavior) sheetCallback.behavior).i;
                    // With no active drag, the sheet is handled once based on the behavior's h.
                    // While a drag is still in progress, the view is settled again.
                    if (dragHelper == null || !dragHelper.isDragging()) {
                        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetCallback.behavior;
                        if (sideSheetBehavior.h == 2) {
                            sideSheetBehavior.a(sheetCallback.view);
                            return;
                        }
                        return;
                    }
                    sheetCallback.settle(sheetCallback.view);
                    return;
                case 9:
                    ((DropdownToggle) this.b).setPopupShown(true);
                    return;
                case 10:
                    DropdownListener dropdownListener = (DropdownListener) this.b;
                    // Both the toggle and the cached flag take the popup's actual state, so they
                    // cannot disagree after the popup is dismissed from outside.
                    boolean popupShowing = dropdownListener.textView.isPopupShowing();
                    dropdownListener.setPopupShown(popupShowing);
                    dropdownListener.popupShowing = popupShowing;
                    return;
                case 11:
                    SkinsFlow flow = (SkinsFlow) this.b;
                    Object obj = SkinsFlow.sentinel;
                    flow.load(false);
                    return;
                case 12:
                    b();
                    return;
                case 13:
                    IntentTask intentTask = (IntentTask) this.b;
                    // Runs when the intent was not handled in time. It completes the task with a
                    // null result so that whatever waits on it, including the wake lock, is
                    // released.
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " Releasing WakeLock.");
                    intentTask.completion.setResult(null);
                    return;
                case 14:
                    ((BaseHomeFragment) ((TaggedHandler) this.b).target).skinAdapter.setValue(Boolean.TRUE);
                    return;
                case 15:
                    SaveSkinDialog dialog = (SaveSkinDialog) ((SkinStatusObserver) this.b).target;
                    dialog.viewModel.saveState.setValue(true);
                    return;
                case 16:
                    SkinViewHolder viewHolder = (SkinViewHolder) this.b;
                    RequestTarget target = viewHolder.imageOptions;
                    TaggedDelegate delegate = viewHolder.adapter;
                    // The previous request is cleared before a new one starts, so a late image
                    // from an older skin cannot land in this recycled holder.
                    if (target != null) {
                        ((SkinImageAdapter) delegate.target).requestManager.clear(target);
                        viewHolder.imageOptions = null;
                    }
                    viewHolder.loadRequested = false;
                    // Each kind schedules a different MultiTaskHandler kind (14 to 21) under the
                    // skin's id.
                    App.adManager.schedule(viewHolder.skin.getId(), new MultiTaskHandler(14, viewHolder));
                    ProgressTracker loader = viewHolder.loader;
                    // Tracking starts for the skin's int id before the request is built, so the
                    // listener passed to v() is already waiting.
                    loader.begin(viewHolder.skin.getIntId());
                    // The signature uses the skin's model, so a cached image is reused only for
                    // the same model. Kinds 16, 17, 24 and 25 load the full image with the default
                    // resource strategy.
                    viewHolder.imageOptions = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinImageAdapter) delegate.target).requestManager.asDrawable()
                            .w(viewHolder.skin.getImgModel()).priority(Priority.IMMEDIATE)).e(ResourceStrategy.DEFAULT))
                            .k(new ModelSignature(viewHolder.skin.getModel()))).v(loader)
                            .A();
                    return;
                case 17:
                    SkinViewHolder viewHolder2 = (SkinViewHolder) this.b;
                    RequestTarget target2 = viewHolder2.imageOptions;
                    TaggedDelegate delegate2 = viewHolder2.adapter;
                    if (target2 != null) {
                        ((SkinImageAdapter) delegate2.target).requestManager.clear(target2);
                        viewHolder2.imageOptions = null;
                    }
                    viewHolder2.loadRequested = false;
                    App.adManager.schedule(viewHolder2.skin.getId(), new MultiTaskHandler(15, viewHolder2));
                    ProgressTracker loader2 = viewHolder2.loader;
                    loader2.begin(viewHolder2.skin.getIntId());
                    viewHolder2.imageOptions = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinImageAdapter) delegate2.target).requestManager.asDrawable()
                            .w(viewHolder2.skin.getImgModel()).priority(Priority.IMMEDIATE)).e(ResourceStrategy.DEFAULT))
                            .k(new ModelSignature(viewHolder2.skin.getModel()))).v(loader2)
                            .A();
                    return;
                case 18:
                    SkinViewHolder viewHolder3 = (SkinViewHolder) this.b;
                    RequestTarget target3 = viewHolder3.imageOptions;
                    TaggedDelegate delegate3 = viewHolder3.adapter;
                    if (target3 != null) {
                        ((SkinImageAdapter) delegate3.target).requestManager.clear(target3);
                        viewHolder3.imageOptions = null;
                    }
                    viewHolder3.loadRequested = false;
                    App.adManager.schedule(viewHolder3.skin.getId(), new MultiTaskHandler(16, viewHolder3));
                    ProgressTracker loader3 = viewHolder3.loader;
                    loader3.begin(viewHolder3.skin.getIntId());
                    // Kinds 18, 19, 26 and 27 load the preview image at App.itemBitmapSize in both
                    // dimensions and show the adapter's placeholder until it arrives.
                    RequestTarget rt9 = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinImageAdapter) delegate3.target).requestManager.thumbnail(viewHolder3.skin.getImgPreview())
                    .priority(Priority.IMMEDIATE))
                            .k(new ModelSignature(viewHolder3.skin.getModel()))).v(loader3)
                            .n(((SkinImageAdapter) delegate3.target).placeholder)).B(App.itemBitmapSize, App.itemBitmapSize);
                    viewHolder3.imageOptions = rt9;
                    return;
                case 19:
                    SkinViewHolder viewHolder4 = (SkinViewHolder) this.b;
                    RequestTarget target4 = viewHolder4.imageOptions;
                    TaggedDelegate delegate4 = viewHolder4.adapter;
                    if (target4 != null) {
                        ((SkinImageAdapter) delegate4.target).requestManager.clear(target4);
                        viewHolder4.imageOptions = null;
                    }
                    viewHolder4.loadRequested = false;
                    App.adManager.schedule(viewHolder4.skin.getId(), new MultiTaskHandler(17, viewHolder4));
                    ProgressTracker loader4 = viewHolder4.loader;
                    loader4.begin(viewHolder4.skin.getIntId());
                    RequestTarget rt10 = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinImageAdapter) delegate4.target).requestManager.thumbnail(viewHolder4.skin.getImgPreview())
                    .priority(Priority.IMMEDIATE))
                            .k(new ModelSignature(viewHolder4.skin.getModel()))).v(loader4)
                            .n(((SkinImageAdapter) delegate4.target).placeholder)).B(App.itemBitmapSize, App.itemBitmapSize);
                    viewHolder4.imageOptions = rt10;
                    return;
                case 20:
                    SkinHolder holder = (SkinHolder) this.b;
                    c0_2 host = holder.host;
                    Skin skin;
                    // get() blocks the calling thread until the cache has loaded the skin.
                    try {
                        skin = (Skin) ((SkinAdapter) host.a).skinCache.load(holder.selectedSkinId).get();
                    } catch (ExecutionException | InterruptedException e) {
                        // A failed or interrupted load leaves the holder unchanged, including
                        // selectedSkin.
                        return;
                    }
                    // A null skin from the cache also leaves the holder as it was.
                    if (skin == null) {
                        return;
                    }
                    // The image is reloaded only when the new skin has another model than the
                    // current one. Otherwise the running request is kept.
                    if (holder.selectedSkin.hasOtherModel(skin)) {
                        RequestTarget target11 = holder.loadRequest;
                        Object adapter = host.a;
                        if (target11 != null) {
                            ((SkinAdapter) adapter).requestManager.clear(target11);
                            holder.loadRequest = null;
                        }
                        holder.loading = false;
                        ProgressTracker itemListener = holder.progressTracker;
                        itemListener.begin(skin.getIntId());
                        holder.loadRequest = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinAdapter) adapter).requestManager.asDrawable().w(skin.getImgModel()).priority(Priority.IMMEDIATE)).e(ResourceStrategy.DEFAULT))
                                .k(new ModelSignature(skin.getModel()))).v(itemListener)
                                .A();
                    }
                    // selectedSkin is updated even when no new image was requested.
                    holder.selectedSkin = skin;
                    return;
                case 21:
                    SkinHolder holder2 = (SkinHolder) this.b;
                    r_2 binding = holder2.binding;
                    c0_2 host2 = holder2.host;
                    Skin skin2;
                    try {
                        skin2 = (Skin) ((SkinAdapter) host2.a).skinCache.load(holder2.selectedSkinId).get();
                    } catch (ExecutionException | InterruptedException e) {
                        return;
                    }
                    if (skin2 == null) {
                        return;
                    }
                    if (holder2.selectedSkin.hasOtherModel(skin2)) {
                        RequestTarget target12 = holder2.loadRequest;
                        Object adapter2 = host2.a;
                        if (target12 != null) {
                            ((SkinAdapter) adapter2).requestManager.clear(target12);
                            holder2.loadRequest = null;
                        }
                        holder2.loading = false;
                        ProgressTracker itemListener2 = holder2.progressTracker;
                        itemListener2.begin(skin2.getIntId());
                        holder2.loadRequest = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinAdapter) adapter2).requestManager.asDrawable().w(skin2.getImgModel()).priority(Priority.IMMEDIATE)).e(ResourceStrategy.DEFAULT))
                                .k(new ModelSignature(skin2.getModel()))).v(itemListener2)
                                .A();
                    }
                    // Kinds 21 and 23 also push the skin's views and favorite values into their
                    // bindings, in the order given here.
                    ItemInfoBinding infoBinding = (ItemInfoBinding) binding;
                    infoBinding.setLabel(skin2.getViews());
                    infoBinding.setDescription(skin2.getFavorite());
                    holder2.selectedSkin = skin2;
                    return;
                case 22:
                    SkinHolder holder3 = (SkinHolder) this.b;
                    c0_2 host3 = holder3.host;
                    Skin skin3;
                    try {
                        skin3 = (Skin) ((SkinAdapter) host3.a).skinCache.load(holder3.selectedSkinId).get();
                    } catch (ExecutionException | InterruptedException e) {
                        return;
                    }
                    if (skin3 == null) {
                        return;
                    }
                    if (holder3.selectedSkin.hasOtherModel(skin3)) {
                        RequestTarget target13 = holder3.loadRequest;
                        Object adapter3 = host3.a;
                        if (target13 != null) {
                            ((SkinAdapter) adapter3).requestManager.clear(target13);
                            holder3.loadRequest = null;
                        }
                        holder3.loading = false;
                        ProgressTracker itemListener3 = holder3.progressTracker;
                        itemListener3.begin(skin3.getIntId());
                        RequestTarget rt11 = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinAdapter) adapter3).requestManager.thumbnail(skin3.getImgPreview())
                                .priority(Priority.IMMEDIATE))
                                .k(new ModelSignature(skin3.getModel()))).v(itemListener3)
                                .n(((SkinAdapter) adapter3).placeholder)).B(App.itemBitmapSize, App.itemBitmapSize);
                        holder3.loadRequest = rt11;
                    }
                    holder3.selectedSkin = skin3;
                    return;
                case 23:
                    SkinHolder holder4 = (SkinHolder) this.b;
                    r_2 binding2 = holder4.binding;
                    c0_2 host4 = holder4.host;
                    Skin skin4;
                    try {
                        skin4 = (Skin) ((SkinAdapter) host4.a).skinCache.load(holder4.selectedSkinId).get();
                    } catch (ExecutionException | InterruptedException e) {
                        return;
                    }
                    if (skin4 == null) {
                        return;
                    }
                    if (holder4.selectedSkin.hasOtherModel(skin4)) {
                        RequestTarget target14 = holder4.loadRequest;
                        Object adapter4 = host4.a;
                        if (target14 != null) {
                            ((SkinAdapter) adapter4).requestManager.clear(target14);
                            holder4.loadRequest = null;
                        }
                        holder4.loading = false;
                        ProgressTracker itemListener4 = holder4.progressTracker;
                        itemListener4.begin(skin4.getIntId());
                        RequestTarget rt12 = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinAdapter) adapter4).requestManager.thumbnail(skin4.getImgPreview())
                                .priority(Priority.IMMEDIATE))
                                .k(new ModelSignature(skin4.getModel()))).v(itemListener4)
                                .n(((SkinAdapter) adapter4).placeholder)).B(App.itemBitmapSize, App.itemBitmapSize);
                        holder4.loadRequest = rt12;
                    }
                    NativeAdItemBaseBinding nativeAdItemBaseBinding = (NativeAdItemBaseBinding) binding2;
                    nativeAdItemBaseBinding.setTitle(skin4.getViews());
                    nativeAdItemBaseBinding.setBodyText(skin4.getFavorite());
                    holder4.selectedSkin = skin4;
                    return;
                case 24:
                    SkinViewHolder viewHolder5 = (SkinViewHolder) this.b;
                    RequestTarget target15 = viewHolder5.imageOptions;
                    TaggedDelegate delegate5 = viewHolder5.adapter;
                    if (target15 != null) {
                        ((SkinPreviewAdapter) delegate5.target).requestManager.clear(target15);
                        viewHolder5.imageOptions = null;
                    }
                    viewHolder5.loadRequested = false;
                    App.adManager.schedule(viewHolder5.skin.getId(), new MultiTaskHandler(18, viewHolder5));
                    ProgressTracker loader5 = viewHolder5.loader;
                    loader5.begin(viewHolder5.skin.getIntId());
                    RequestTarget rt13 = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinPreviewAdapter) delegate5.target).requestManager.asDrawable().w(viewHolder5.skin.getImgModel()).priority(Priority.IMMEDIATE)).e(ResourceStrategy.DEFAULT))
                            .k(new ModelSignature(viewHolder5.skin.getModel()))).v(loader5)
                            .A();
                    viewHolder5.imageOptions = rt13;
                    return;
                case 25:
                    SkinViewHolder viewHolder6 = (SkinViewHolder) this.b;
                    RequestTarget target16 = viewHolder6.imageOptions;
                    TaggedDelegate delegate6 = viewHolder6.adapter;
                    if (target16 != null) {
                        ((SkinPreviewAdapter) delegate6.target).requestManager.clear(target16);
                        viewHolder6.imageOptions = null;
                    }
                    viewHolder6.loadRequested = false;
                    App.adManager.schedule(viewHolder6.skin.getId(), new MultiTaskHandler(19, viewHolder6));
                    ProgressTracker loader6 = viewHolder6.loader;
                    loader6.begin(viewHolder6.skin.getIntId());
                    RequestTarget rt14 = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinPreviewAdapter) delegate6.target).requestManager.asDrawable().w(viewHolder6.skin.getImgModel()).priority(Priority.IMMEDIATE)).e(ResourceStrategy.DEFAULT))
                            .k(new ModelSignature(viewHolder6.skin.getModel()))).v(loader6)
                            .A();
                    viewHolder6.imageOptions = rt14;
                    return;
                case 26:
                    SkinViewHolder viewHolder7 = (SkinViewHolder) this.b;
                    RequestTarget target17 = viewHolder7.imageOptions;
                    TaggedDelegate delegate7 = viewHolder7.adapter;
                    if (target17 != null) {
                        ((SkinPreviewAdapter) delegate7.target).requestManager.clear(target17);
                        viewHolder7.imageOptions = null;
                    }
                    viewHolder7.loadRequested = false;
                    App.adManager.schedule(viewHolder7.skin.getId(), new MultiTaskHandler(20, viewHolder7));
                    ProgressTracker loader7 = viewHolder7.loader;
                    loader7.begin(viewHolder7.skin.getIntId());
                    RequestTarget rt15 = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinPreviewAdapter) delegate7.target).requestManager.thumbnail(viewHolder7.skin.getImgPreview())
                            .priority(Priority.IMMEDIATE))
                            .k(new ModelSignature(viewHolder7.skin.getModel()))).v(loader7).n(((SkinPreviewAdapter) delegate7.target).placeholder)).B(App.itemBitmapSize, App.itemBitmapSize);
                    viewHolder7.imageOptions = rt15;
                    return;
                case 27:
                    SkinViewHolder viewHolder8 = (SkinViewHolder) this.b;
                    RequestTarget target18 = viewHolder8.imageOptions;
                    TaggedDelegate delegate8 = viewHolder8.adapter;
                    if (target18 != null) {
                        ((SkinPreviewAdapter) delegate8.target).requestManager.clear(target18);
                        viewHolder8.imageOptions = null;
                    }
                    viewHolder8.loadRequested = false;
                    App.adManager.schedule(viewHolder8.skin.getId(), new MultiTaskHandler(21, viewHolder8));
                    ProgressTracker loader8 = viewHolder8.loader;
                    loader8.begin(viewHolder8.skin.getIntId());
                    RequestTarget rt16 = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinPreviewAdapter) delegate8.target).requestManager.thumbnail(viewHolder8.skin.getImgPreview())
                            .priority(Priority.IMMEDIATE))
                            .k(new ModelSignature(viewHolder8.skin.getModel()))).v(loader8).n(((SkinPreviewAdapter) delegate8.target).placeholder)).B(App.itemBitmapSize, App.itemBitmapSize);
                    viewHolder8.imageOptions = rt16;
                    return;
                case 28:
                    NorvaTraViewModel.reloadLocalNorvaTra((NorvaTraViewModel) ((MultiTaskHandler) this.b).target);
                    return;
                default:
                    SkinPackExporter exporter = (SkinPackExporter) this.b;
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

                    Iterator<SkinItem> iterator = ((Collection<SkinItem>) exporter.skins.values()).iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        SkinItem skinItem = iterator.next();
                        try {
                            // Files are numbered by iteration order over the map's values, so the
                            // names follow that order and not any skin id.
                            File imageFile = new File(dirPath, "skin_" + i + ".png");
                            FileOutputStream fos = new FileOutputStream(imageFile);
                            Bitmap bitmap = skinItem.getBitmap();

                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                            fos.close();

                        } catch (IOException e) {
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

                    ConfigHolder workManagerConfig = exporter.config;
                    Context context = (Context) workManagerConfig.first;
                    // Without a context, no worker is enqueued and only the image files are
                    // written.
                    if (context != null) {
                        HashMap<String, Object> values = new HashMap<>();
                        values.put("appName", (String) workManagerConfig.second);
                        values.put("packFolder", (String) workManagerConfig.third);
                        values.put("modelType", (String[]) workManagerConfig.fourth);

                        Data inputData = new Data(values);
                        // The input data is checked as a whole before it goes into the request.
                        Data.check(inputData);

                        WorkBuilder workRequestBuilder = new OneTimeBuilder(NorvaTraWorker.class)
                                .setInputData(inputData)
                                .addTag("skin_pack_work");

                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        f5_2.h(timeUnit, "timeUnit");
                        // toMillis on a value already in MILLISECONDS returns it unchanged, so
                        // nextDelay is set to 10.
                        workRequestBuilder.spec.nextDelay = timeUnit.toMillis(10L);

                        WorkRequest workRequest = workRequestBuilder.build();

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
