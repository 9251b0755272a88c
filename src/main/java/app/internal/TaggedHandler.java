/*
 * Adapts one object to many unrelated callback interfaces. Each instance holds a target and an int
 * tag, and methods cast target to the type they need, so calling a method whose cast does not fit
 * the target throws ClassCastException. Only run and toString switch on the tag. In the session
 * methods, run with tag 14 and runTask both mark an expired session pending, and startSession
 * stores the new id and clears that flag. A latch instance links the task listeners, which count
 * down, with run's default branch, which waits.
 */
package app.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.ClientFlags;
import com.google.android.gms.internal.ads.AdResultReceiver;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.BannerSignal;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdResultCallback;
import com.google.android.gms.internal.ads.Utils;
import com.google.android.gms.internal.ads.SignalSupplier;
import com.google.android.gms.internal.ads.AdResult;
import com.google.android.gms.internal.ads.QueryInfoGenerator;
import com.google.android.gms.internal.ads.wz0;
import com.google.android.gms.internal.measurement.SessionFlagsSupplier;
import com.google.android.gms.internal.measurement.SessionFlags;
import com.google.android.gms.internal.measurement.QueryInfoGenerationCallback;
import com.google.android.gms.internal.measurement.NewSessionFlag;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetAccess;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_faq.HelpActivity;
import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.activity_main.fragments.HomeFragment;
import com.welrator.camouflageskins.activity_pick.PickSkinActivity;
import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;
import com.welrator.camouflageskins.getconsent.PrivacyActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.database.AnalyticsFlags;
import app.database.AnalyticsLogger;
import app.database.AnalyticsPrefs;
import app.database.AnalyticsService;
import app.database.AnalyticsWorker;
import app.database.EventLogger;
import app.database.SessionTracker;
import app.dialogs.CheckAgeDialog;
import app.favorites.FavoritesFragment;
import app.favorites.TopFavoriteFragment;
import app.favorites.TopViewsFragment;

public final class TaggedHandler implements metrics.LatencyListener, AdResultCallback, SignalSupplier, wz0, connection.FailureCallback, fastscroll.ScrollEventsListener, app.consent.ClientSupplier, tasks.SuccessListener, tasks.FailureListener, tasks.CancelListener, accessibility.ViewAction, MenuBuilder.Callback, construction.InstanceFactory, providers.Provider {
    /**
     * Never reassigned. Its real type decides which methods can be called on this instance without
     * a ClassCastException.
     */
    public final Object target;
    public final int tag;

    /**
     * Stores target as given with no check. For run, the caller must pair tag 14 with a
     * SessionTracker, or any other tag with a CountDownLatch.
     */
    public TaggedHandler(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * When both flags are true, loading is posted to AdExecutors.background and this returns at once. Otherwise the
     * load runs directly through QueryInfoGenerator on the calling thread. Flags.initialize(context) runs before either flag
     * is read.
     */
    public static void loadBannerAd(Context context, adformat.LoadRequest request, QueryInfoGenerationCallback callback) {
        adformat.FormatType format = adformat.FormatType.BANNER;
        Flags.initialize(context);
        // The global ClientFlags value is checked first, so the registry's flag store is read only
        // when that value is true.
        if (((Boolean) ClientFlags.QUERY_INFO_BACKGROUND_ENABLED.get()).booleanValue()) {
            Flag flag = Flags.QUERY_INFO_ON_BACKGROUND_ENABLED;
            AdClientRegistry registry = AdClientRegistry.instance;
            if (((Boolean) registry.flagStore.read(flag)).booleanValue()) {
                AdExecutors.background.execute(new menu.QueuedTask(context, format, request, callback, 8, 0));
                return;
            }
        }
        // Only request.payload reaches the generator on this thread, not the whole request object.
        new QueryInfoGenerator(0, context, format, request.payload).generate(callback);
    }

    /**
     * startMillis is a wall-clock start time, so a start 1000 ms ago reports 1000.
     */
    @Override
    public final void recordLatency(int type, long startMillis) {
        ((adsession.AdSession) this.target).reporter.logLatency(type, System.currentTimeMillis() - startMillis);
    }

    /**
     * Builds a new ServiceClient from the ClientSettings config on every call; nothing is cached.
     */
    @Override
    public final Object createClient() {
        return new clients.ServiceClient(((app.consent.ClientSettings) this.target).config);
    }

    /**
     * Returns false when no listener is set; otherwise the listener is cast to MainActivity
     * without a check. The four content items, share, rate, more apps, privacy, consent and any
     * unknown id all close the drawer and return true. Help, saved skins and skin pack only start
     * an activity, leave the drawer open and return false.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        NavigationView.OnNavigationItemSelectedListener listener = com.google.android.material.navigation.NavigationViewAccess.listener((NavigationView) this.target);
        boolean selected = false;
        if (listener != null) {
            MainActivity mainActivity = (MainActivity) listener;
            int itemId = menuItem.getItemId();
            int handled;
            if (itemId == R.id.nav_home) {
                // Each content item follows the same steps: set the title, call resetContent,
                // replace the fragment container by tag, commit, then close the drawer. Home, top
                // views and top favorites also pass a pageUrl argument.
                mainActivity.toolbar.setTitle(mainActivity.getString(R.string.app_name));
                mainActivity.resetContent();
                androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                Bundle args = Utils.bundleOf("pageUrl", "https://catalog.example/pages?home");
                HomeFragment homeFragment = new HomeFragment();
                homeFragment.setArguments(args);
                transaction.replace(R.id.fragmentContainer, homeFragment, "HomeFragment");
                transaction.commit();
                mainActivity.binding.drawer.closeDrawers();
                handled = 1;
            } else if (itemId == R.id.nav_top_views) {
                mainActivity.toolbar.setTitle(mainActivity.getString(R.string.nav_top_views));
                mainActivity.resetContent();
                androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                Bundle args = Utils.bundleOf("pageUrl", "https://catalog.example/pages?top_views");
                TopViewsFragment topViewsFragment = new TopViewsFragment();
                topViewsFragment.setArguments(args);
                transaction.replace(R.id.fragmentContainer, topViewsFragment, "TopViewsFragment");
                transaction.commit();
                mainActivity.binding.drawer.closeDrawers();
                handled = 1;
            } else if (itemId == R.id.nav_top_favorites) {
                mainActivity.toolbar.setTitle(mainActivity.getString(R.string.nav_top_favorites));
                mainActivity.resetContent();
                androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                Bundle args = Utils.bundleOf("pageUrl", "https://catalog.example/pages?top_favorites");
                TopFavoriteFragment topFavoriteFragment = new TopFavoriteFragment();
                topFavoriteFragment.setArguments(args);
                transaction.replace(R.id.fragmentContainer, topFavoriteFragment, "TopFavoriteFragment");
                transaction.commit();
                mainActivity.binding.drawer.closeDrawers();
                handled = 1;
            } else if (itemId == R.id.nav_help) {
                mainActivity.startActivity(new Intent(mainActivity, HelpActivity.class));
                handled = 0;
            } else if (itemId == R.id.nav_my_favorite) {
                mainActivity.toolbar.setTitle(mainActivity.getString(R.string.nav_my_favorite));
                mainActivity.resetContent();
                androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Unlike the other content fragments, this one gets no pageUrl argument, and it is
                // tagged FavoriteFragment.
                FavoritesFragment favoritesFragment = new FavoritesFragment();
                transaction.replace(R.id.fragmentContainer, favoritesFragment, "FavoriteFragment");
                transaction.commit();
                mainActivity.binding.drawer.closeDrawers();
                handled = 1;
            } else if (itemId == R.id.nav_saved_skins) {
                Intent intent = new Intent(mainActivity, PickSkinActivity.class);
                intent.putExtra("setPickMod", false);
                mainActivity.startActivity(intent);
                handled = 0;
            } else if (itemId == R.id.nav_skin_pack) {
                mainActivity.startActivity(new Intent(mainActivity, NorvaTraActivity.class));
                handled = 0;
            } else {
                if (itemId == R.id.action_share) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    // The shared text is the share_link_text string, a space, then a store listing
                    // address built from this app's package name.
                    shareIntent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.share_link_text) + " https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                    shareIntent.setType("text/plain");
                    mainActivity.startActivity(Intent.createChooser(shareIntent, mainActivity.getString(R.string.send_via_title)));
                } else if (itemId == R.id.action_rate) {
                    mainActivity.rateApp();
                } else if (itemId == R.id.action_more_apps) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.getString(R.string.play_more_apps))));
                } else if (itemId == R.id.action_privacy) {
                    // The consent form is loaded through the application context before the
                    // privacy screen is started.
                    mainActivity.consentManager.loadConsentForm(mainActivity.getApplicationContext());
                    mainActivity.startActivity(new Intent(mainActivity, PrivacyActivity.class));
                } else if (itemId == R.id.action_consent) {
                    CheckAgeDialog checkAgeDialog = new CheckAgeDialog();
                    // With cancelable set to false, neither a back press nor a touch outside
                    // dismisses the dialog, so the user must answer it.
                    checkAgeDialog.setCancelable(false);
                    checkAgeDialog.show(mainActivity.getSupportFragmentManager(), "CheckAgeDialog");
                }
                // Any other item, known or not, closes the drawer and counts as handled.
                mainActivity.binding.drawer.closeDrawers();
                handled = 1;
            }
            if (handled != 0) {
                selected = true;
            }
        }
        return selected;
    }

    /**
     * Creates a BANNER request from the bridge's adConfig, with null for the other options, and
     * returns the value of response.resolve() cast to BannerSignal.
     */
    @Override
    public final BannerSignal getSignal() {
        adloader.AdLoaderBridge bridge = (adloader.AdLoaderBridge) this.target;
        return (BannerSignal) bridge.createRequest(bridge.adConfig, null, "BANNER", null, null).response.resolve();
    }

    /**
     * Like recordLatency, the elapsed time is now minus startMillis.
     */
    @Override
    public final void recordEvent(int type, long startMillis, String detail) {
        ((adsession.AdSession) this.target).reporter.logEvent(type, System.currentTimeMillis() - startMillis, null, null, detail);
    }

    @Override
    public final void onRequestResult(connectionstatus.ConnectionStatus result) {
        ((connection.FailureListener) this.target).onRequestResult(result);
    }

    /**
     * onFailure, onCancelled and onSuccess each count the latch down, so run's default branch
     * wakes after any one of them. The exception itself is not kept.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onAdResult(AdResult result) {
        ((AdResultReceiver) this.target).receive(result);
    }

    /**
     * Uses a marker file in the no-backup directory, which Android never restores, to spot
     * restored preferences. If the marker already exists, nothing happens. Preferences are cleared
     * only when createNewFile actually creates the marker and they are not empty. An IOException
     * is logged at debug level only, and the preferences are left as they were.
     */
    public final void initNoBackupFile(Context context) {
        File file = new File(androidx.core.content.ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup");
        if (file.exists()) {
            return;
        }
        try {
            if (file.createNewFile()) {
                boolean empty;
                // Reads under this instance's monitor, the same one clearPreferences holds, so the
                // emptiness check never overlaps a clear.
                synchronized (this) {
                    empty = ((SharedPreferences) this.target).getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPreferences();
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * target must be a ParameterizedType whose first argument is a Class. For example,
     * EnumMap<Color, String> gives new EnumMap(Color.class). A raw EnumMap, a wildcard or a type
     * variable throws JsonIOException.
     */
    @Override
    public final Object createEnumMap() {
        Object mapType = this.target;
        if (!(mapType instanceof ParameterizedType)) {
            throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + ((Type) mapType).toString());
        }
        Type type = ((ParameterizedType) mapType).getActualTypeArguments()[0];
        if (!(type instanceof Class)) {
            throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + ((Type) mapType).toString());
        }
        return new EnumMap((Class) type);
    }

    @Override
    public final void onCancelled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * commit() writes synchronously, so the cleared state is stored before this returns.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    /**
     * Clamped at 0. For example, a parent width of 500, a child width of 120 and an inner margin of
     * 40 give 340, while a child width and margin above 500 together give 0.
     */
    public final int computeOffset() {
        // getMaxHeight returns the sheet's parent width, which is the 500 in the example above.
        int maxHeight = getMaxHeight();
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        return Math.max(0, maxHeight - SideSheetAccess.childWidth(behavior) - SideSheetAccess.innerMargin(behavior));
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Reads the parent width of the SideSheetBehavior target; computeOffset subtracts the child
     * width and inner margin from it.
     */
    public final int getMaxHeight() {
        return SideSheetAccess.parentWidth((SideSheetBehavior) this.target);
    }

    /**
     * Returns false and leaves the view untouched when canSwipeDismissView(view) is false. With direction 1 in
     * left-to-right layout, or direction 0 in right-to-left, the view slides left by its width,
     * e.g. -300 for width 300. Otherwise it slides right by +300.
     */
    @Override
    public final boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canSwipe = swipeDismissBehavior.canSwipeDismissView(view);
        int fallback = 0;
        if (canSwipe) {
            int rtl;
            if (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL) {
                rtl = 1;
            } else {
                rtl = 0;
            }
            int direction = com.google.android.material.behavior.SwipeDismissAccess.swipeDirection(swipeDismissBehavior);
            // toLeft is 1 exactly when direction 0 meets RTL or direction 1 meets LTR. Any other
            // direction value, such as 2, keeps fallback 0 and slides the view right.
            int toLeft = direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? 1 : fallback;
            int width = view.getWidth();
            ViewCompat.offsetLeftAndRight(view, toLeft != 0 ? -width : width);
            // The view is moved and made fully transparent before the listener, if set, is told it
            // was dismissed.
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * GONE is applied only while the view is still attached. dismiss(0) runs either way.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((dismissal.DismissHandler) this.target).dismiss(0);
    }

    /**
     * Queries the provider's uri for its COLUMNS and maps column 0 to column 1 for each row. A
     * null cursor or zero rows gives an immutable empty map. Duplicate keys keep the last row's
     * value. The cursor is closed in finally even if reading throws.
     */
    public final Object readMap() {
        Map map;
        com.google.android.gms.internal.measurement.ContentProviderFlagSource provider = (com.google.android.gms.internal.measurement.ContentProviderFlagSource) this.target;
        Cursor query = provider.resolver.query(provider.uri, com.google.android.gms.internal.measurement.ContentProviderFlagSource.COLUMNS, null, null, null);
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                map = Collections.emptyMap();
            } else {
                // Up to 256 rows use an ArrayMap sized to the count. Beyond that, a HashMap with
                // load factor 1.0 never resizes: for 300 rows the table rounds up to 512 slots,
                // with a threshold of 512.
                if (count <= 256) {
                    map = new androidx.collection.ArrayMap(count);
                } else {
                    map = new HashMap(count, 1.0f);
                }
                while (query.moveToNext()) {
                    map.put(query.getString(0), query.getString(1));
                }
            }
            return map;
        } finally {
            query.close();
        }
    }

    // Tag 14 checks whether a new session should start; any other tag waits on the latch.
    public final void run() {
        try {
            switch (this.tag) {
                // Marks the session pending whenever it has expired as of now, but starts it here
                // only for a foreground process. Otherwise the flag stays set, and a later runTask
                // starts the session.
                case 14: {
                    SessionTracker tracker = (SessionTracker) this.target;
                    tracker.ensureWorkerThread();
                    Object service = tracker.service;
                    AnalyticsPrefs prefs = ((AnalyticsService) service).prefs;
                    AnalyticsService.checkPrefs(prefs);
                    if (prefs.isSessionExpired(System.currentTimeMillis())) {
                        AnalyticsPrefs pendingPrefs = ((AnalyticsService) service).prefs;
                        AnalyticsService.checkPrefs(pendingPrefs);
                        pendingPrefs.sessionPending.set(true);
                        // getMyMemoryState fills this object with the calling process's
                        // importance, which is compared with IMPORTANCE_FOREGROUND below.
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        // Only a foreground process starts the session here.
                        if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            AnalyticsLogger logger = ((AnalyticsService) service).logger;
                            AnalyticsService.checkLogger(logger);
                            logger.debug.log("Detected application was in foreground");
                                    // inBackground is false because the process was just found to
                                    // be in the foreground.
                                    startSession(System.currentTimeMillis(), false);
                        }
                    }
                    return;
                }
                // Blocks until the latch reaches zero; for the Object constructor, that takes one
                // onSuccess, onFailure or onCancelled call.
                default:
                    ((CountDownLatch) this.target).await();
                    return;
            }
        } catch (Throwable th) {
            // A checked exception, such as the InterruptedException from await, is rethrown as it
            // is rather than wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Expiry is checked against timeMs before lastActivityTime is overwritten with timeMs. A
     * session still pending from an earlier run() is started here as well.
     */
    public final void runTask(long timeMs, boolean inBackground) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.ensureWorkerThread();
        tracker.ensureActive();
        AnalyticsPrefs prefs = ((AnalyticsService) tracker.service).prefs;
        AnalyticsService.checkPrefs(prefs);
        // Expiry is judged against the supplied timeMs, not the current clock, unlike the tag 14
        // branch of run.
        if (prefs.isSessionExpired(timeMs)) {
            AnalyticsPrefs pendingPrefs = ((AnalyticsService) tracker.service).prefs;
            AnalyticsService.checkPrefs(pendingPrefs);
            pendingPrefs.sessionPending.set(true);
            NewSessionFlag.enabled();
            // The screen tracker's session is cleared only when expiry was found and
            // RESET_ON_NEW_SESSION is on, and this happens before the new session is started
            // below.
            if (((AnalyticsService) tracker.service).config.isFlagEnabled(null, AnalyticsFlags.RESET_ON_NEW_SESSION)) {
                ((AnalyticsService) tracker.service).getScreenTracker().clearSession();
            }
        }
        AnalyticsPrefs activityPrefs = ((AnalyticsService) tracker.service).prefs;
        AnalyticsService.checkPrefs(activityPrefs);
        // Set on every call, so each call records activity at timeMs even when no session starts.
        activityPrefs.lastActivityTime.set(timeMs);
        AnalyticsPrefs statePrefs = ((AnalyticsService) tracker.service).prefs;
        AnalyticsService.checkPrefs(statePrefs);
        // Starts a session that is pending from this call or from an earlier one, such as a
        // background run() that only set the flag.
        if (statePrefs.sessionPending.get()) {
            startSession(timeMs, inBackground);
        }
    }

    /**
     * A disabled service returns before anything changes, so a pending flag stays set. The session
     * id is timeMs in whole seconds: timeMs=12345678 gives 12345. The id is stored and the
     * pending flag cleared before the _s event is logged.
     */
    public final void startSession(long timeMs, boolean inBackground) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.ensureWorkerThread();
        if (!((AnalyticsService) tracker.service).isEnabled()) {
            return;
        }
        AnalyticsPrefs prefs = ((AnalyticsService) tracker.service).prefs;
        AnalyticsService.checkPrefs(prefs);
        prefs.lastActivityTime.set(timeMs);
        // elapsedRealtime appears only in the debug log; the stored time and the event times use
        // timeMs.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AnalyticsLogger logger = ((AnalyticsService) tracker.service).logger;
        AnalyticsService.checkLogger(logger);
        logger.debug.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
        Long sessionId = Long.valueOf(timeMs / 1000);
        EventLogger eventLogger = ((AnalyticsService) tracker.service).eventLogger;
        AnalyticsService.checkEventLogger(eventLogger);
        eventLogger.setUserProperty(timeMs, sessionId, "auto", "_sid");
        AnalyticsPrefs idPrefs = ((AnalyticsService) tracker.service).prefs;
        AnalyticsService.checkPrefs(idPrefs);
        idPrefs.sessionId.set(sessionId.longValue());
        AnalyticsPrefs pendingPrefs = ((AnalyticsService) tracker.service).prefs;
        AnalyticsService.checkPrefs(pendingPrefs);
        pendingPrefs.sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        // _aib is added only when the flag is on and inBackground is true.
        if (((AnalyticsService) tracker.service).config.isFlagEnabled(null, AnalyticsFlags.FLAG_BACKGROUND_START) && inBackground) {
            bundle.putLong("_aib", 1L);
        }
        EventLogger sessionLogger = ((AnalyticsService) tracker.service).eventLogger;
        AnalyticsService.checkEventLogger(sessionLogger);
        sessionLogger.logEvent(timeMs, bundle, "auto", "_s");
        ((SessionFlags) SessionFlagsSupplier.instance.supplier.get()).getClass();
        // With SEND_SESSION_REFERRER on, a non-empty stored referrer is logged under _ffr in a
        // separate _ssr event after _s. A null or empty referrer sends no _ssr event.
        if (((AnalyticsService) tracker.service).config.isFlagEnabled(null, AnalyticsFlags.SEND_SESSION_REFERRER)) {
            AnalyticsPrefs referrerPrefs = ((AnalyticsService) tracker.service).prefs;
            AnalyticsService.checkPrefs(referrerPrefs);
            String referrer = referrerPrefs.referrer.read();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = Utils.bundleOf("_ffr", referrer);
                EventLogger referrerLogger = ((AnalyticsService) tracker.service).eventLogger;
                AnalyticsService.checkEventLogger(referrerLogger);
                referrerLogger.logEvent(timeMs, referrerBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The
     * RuntimeException return type only lets callers write throw; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * The argument is ignored. The count-1 latch is released by the first of onSuccess, onFailure or
     * onCancelled.
     */
    public TaggedHandler(Object ignored) {
        this.tag = 16;
        this.target = new CountDownLatch(1);
    }

    /**
     * Opens the preferences file with mode 0, MODE_PRIVATE, then runs the restore check, so the
     * preferences may already be cleared when construction ends.
     */
    public TaggedHandler(Context context) {
        this.tag = 25;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        initNoBackupFile(context);
    }

    /**
     * No switch here has a case for tag 21; this instance serves computeOffset and getMaxHeight
     * through its SideSheetBehavior target.
     */
    public TaggedHandler(SideSheetBehavior sideSheetBehavior) {
        this.tag = 21;
        this.target = sideSheetBehavior;
    }

    /**
     * A tag 26 instance holds a reflection Field and prints it; every other tag uses Object's
     * default form.
     */
    @Override
    public final String toString() {
        switch (this.tag) {
            case 26:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Unlike the other constructors, this one passes its argument to TypeUtils.checkNotNull before
     * storing it, with tag 11.
     */
    public TaggedHandler(AnalyticsWorker worker) {
        this.tag = 11;
        app.consent.TypeUtils.checkNotNull(worker);
        this.target = worker;
    }
}
