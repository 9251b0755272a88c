/*
 * Gives each Robolectric test a started app and takes it apart afterwards, because App and many
 * static fields outlive a single test. before starts CatalogServer, creates the startup provider
 * and sets a fresh install time. launch, start and recreate build activities through controllers
 * kept in started, so stopApp can close them. after stops the app's executor, request queue and
 * databases, then puts every static field, singleton and LiveData the app touches back to its
 * initial value, partly through reflection on private fields. await and idle drive the main looper
 * from the test thread.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.WorkManagerImpl;

import adcore.LoadRequest;

import app.ads.AdManager;
import app.consent.ConsentComponents;
import app.consent.ConsentInformation;
import app.home.InfiniteScrollListener;
import app.skins.SkinFiles;

import catalog.CatalogServer;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.AdLimits;
import com.onesignal.OneSignal;
import com.welrator.camouflageskins.utils.save_skins.norvatra.NorvaTraWorker;

import config.AppConfig;

import feedback.CrashReportingHandler;
import feedback.FeedbackManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import settings.AdSettings;

/**
 * Test support, a rule: {@code @Rule public final AppTestSupport app = new AppTestSupport();}.
 * Robolectric has made App and run App.onCreate when it starts. Before each test the catalogue
 * stand-in starts afresh (catalog.url points at it) and the manifest's androidx.startup provider
 * (WorkManager) is created, as Android does at process start. After it the started activities
 * close, the background work stops and the static state App.onCreate does not set starts over
 * (with the crash handler, which a new process would not have).
 */
public final class AppTestSupport extends ExternalResource {
    /**
     * Every controller built by start, in order; stopApp closes them and clears the list.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        CatalogServer.start(0);
        Robolectric.setupContentProvider(InitializationProvider.class, context().getPackageName() + ".androidx-startup");
        installedDaysAgo(0);
    }

    /** Sets the app's install and update times (Robolectric leaves them at 0); a fresh install before each test. */
    public static void installedDaysAgo(int days) {
        PackageInfo info = shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName());
        // Both times are set to now minus whole days: 3 days gives now minus 259,200,000 ms.
        info.firstInstallTime = info.lastUpdateTime = System.currentTimeMillis() - days * 86_400_000L;
    }

    @Override
    protected void after() {
        // The app stops first, so no executor task or request answer runs while the static state
        // below is reset.
        stopApp();
        if (Glide.isInitialized()) {
            Glide.with(context()).onDestroy();
        }
        // tearDown drops Glide's singleton, so the next test builds it with its own context.
        Glide.tearDown();
        CatalogServer.stop();
        App.packSkinIds.clear();
        App.paused = App.initialized = App.listUpdated = App.updatesBlocked = false;
        App.enabled = InfiniteScrollListener.loading = true;
        AppConfig.demoMode = AdSettings.adsDisabled = NorvaTraWorker.isWorking = false;
        LoadRequest.failLoads = ConsentInformation.failRequests = false;
        // AdLimits' counters and limits return to zero, the value a freshly loaded class would
        // hold.
        AdLimits.id = AdLimits.adCount = AdLimits.adShowAt = AdLimits.saveAdCount = AdLimits.saveAdShowAt = AdLimits.maxVideos = AdLimits.cooldownSeconds = 0;
        AdLimits.lastVideoSeconds = 0;
        OneSignal.calls.clear();
        App.firebaseAnalytics.events.clear();
        AdManager.nativeAd = null;
        AdManager.interstitialAd = null;
        AdManager.rewardedInterstitialAd = null;
        AdManager.rewardedAd = null;
        FeedbackManager.instance = null;
        // Puts back the handler that was the default before CrashReportingHandler was installed.
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReportingHandler handler) {
            Thread.setDefaultUncaughtExceptionHandler(handler.previous);
        }
        set(WorkManagerImpl.class, null, "sDefaultInstance", null);
        set(WorkManagerImpl.class, null, "sDelegatedInstance", null);
        set(AppInitializer.class, null, "sInstance", null);
        // Its cached Application would hand the next test's AndroidViewModels this test's App.
        set(ViewModelProvider.AndroidViewModelFactory.class, null, "sInstance", null);
        set(ConsentComponents.class, null, "instance", null);
        // Each LiveData gets back its unset value and version -1, so an observer in the next test
        // does not receive this test's last value.
        for (LiveData<?> data : List.of(App.statsLiveData, App.show3dLiveData, App.skinCountLiveData, App.favoritesCountLiveData,
                App.packCountLiveData, App.savedCountLiveData, AdManager.loadingState, SkinFiles.skinStatus, NorvaTraWorker.resultLiveData)) {
            set(LiveData.class, data, "mData", get(LiveData.class, "NOT_SET"));
            set(LiveData.class, data, "mVersion", -1);
        }
    }

    /** The next start of the app, as after a process restart: activities closed, App's background parts stopped, App.onCreate run again. */
    public void restartApp() {
        stopApp();
        // Cleared before App.onCreate runs again, as a new process would start with them false.
        App.showStats = App.show3d = false;
        context().onCreate();
    }

    /** Closes the started activities and stops App's background parts. */
    private void stopApp() {
        started.forEach(ActivityController::close);
        started.clear();
        // idle runs what closing the activities posted, before the executor and the queue stop.
        idle();
        // shutdownNow interrupts running tasks and drops queued ones.
        App.executor.shutdownNow();
        // Requests still in flight are cancelled, so no answer reaches the next test's looper.
        App.requestQueue.cancelAll(request -> true);
        App.requestQueue.stop();
        App.database.close();
        App.favoritesDb.close();
    }

    /**
     * RuntimeEnvironment's application, cast to App so tests can reach its fields and onCreate.
     */
    public static App context() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    public <A extends Activity> A launch() {
        return start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** Starts the activity the intent resolves to (created, started, resumed, visible) and runs the looper. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A start(Intent intent) {
        String name = intent.resolveActivity(context().getPackageManager()).getClassName();
        try {
            ActivityController<A> controller = Robolectric.buildActivity((Class<A>) Class.forName(name), intent).setup();
            // Kept so stopApp and recreate can find the controller.
            started.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A resolved class name that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, its clock moving with real time, while background work goes on, until the condition holds (60 s at most: a loaded machine starts slowly). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        // A condition that is already true returns at once. Otherwise each round checks the 60 s
        // deadline, sleeps 10 ms of real time and moves the looper's clock by the same 10 ms.
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in 60 s", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Recreates a started activity as a configuration change does (state saved and restored); returns the new one. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A recreate(A activity) {
        // orElseThrow fails with NoSuchElementException for an activity that was not started
        // through this rule.
        ActivityController<A> controller = (ActivityController<A>) started.stream().filter(c -> c.get() == activity).findFirst().orElseThrow();
        controller.recreate();
        idle();
        return controller.get();
    }

    /** Pulls the list down as a finger does; Robolectric runs no view animations, so the listener is then called as the spinner's end would. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        long time = SystemClock.uptimeMillis();
        // Four events at the horizontal centre, all stamped with one time: down at y 0, moves to
        // 50 and then 1000, up at 1000.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            MotionEvent event = MotionEvent.obtain(time, time, step[0], layout.getWidth() / 2f, step[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        // The refresh must have started; the listener is then read from the private mListener
        // field and called directly.
        assertTrue("no refresh started", layout.isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) get(SwipeRefreshLayout.class, layout, "mListener")).onRefresh();
    }

    private static Object get(Class<?> type, String name) {
        return get(type, null, name);
    }

    /**
     * getDeclaredField finds only fields declared on type itself, not inherited ones. target is
     * null for a static field, and any reflective failure fails the test.
     */
    private static Object get(Class<?> type, Object target, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes a field found the same way as get, with a null target for static fields.
     */
    private static void set(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
