/*
 * Builds the process-wide state once at startup and hands it out through public static fields that
 * the rest of the app reads. These include a request queue, a Room database, a two-thread executor
 * and a connectivity receiver, plus flags seeded from default shared preferences, two of them
 * mirrored into LiveData. After reading preferences it sets up OneSignal with user privacy consent
 * required, granting consent at once only when a nonzero consent status is stored. It then
 * configures the shared FeedbackManager with collectors, event rules and a crash log, and chains a
 * crash handler. Last, it queues three startup tasks on the executor.
 */
package com.welrator.camouflageskins;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseBooleanArray;

import androidx.lifecycle.MutableLiveData;

import app.consent.AppFileUtils;
import app.database.CamouflageDatabase;
import app.network.ConnectivityReceiver;
import app.network.EmailFeedbackAction;
import app.scheduling.DispatchRunnable;
import app.skins3.StartupTask;

import android.app.Application;

import collectors.DefaultPositiveCollector;
import collectors.FeedbackCollector;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrator.camouflageskins.room.RoomDb;
import com.onesignal.LogLevel;
import com.onesignal.OneSignal;

import androidx.room.Room;

import events.RuleMap;

import feedback.CrashReportingHandler;
import feedback.FeedbackManager;
import feedback.PromptEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.RoomDatabase;

import requests.RequestQueue;

import rules.PositiveFeedbackRule;
import rules.ThresholdRule;

import settings.DisplayMode;

import tracking.EventLog;
import tracking.EventTracker;

import transport.QueueFactory;

public class App extends Application {

    public static final ArrayList packSkinIds = new ArrayList();

    /**
     * Starts at 1; onCreate sets it to 2 when a nonzero consent status is stored and to 1
     * otherwise.
     */
    public static int consentMode = 1;
    public static CamouflageDatabase favoritesDb;
    public static FirebaseAnalytics firebaseAnalytics;
    public static boolean showStats;
    public static boolean show3d;
    /**
     * Read from key_user_age with a default of 0, so 0 stands for no stored age.
     */
    public static int userAge;
    public static String contentRating;
    public static int consentStatus;
    /**
     * A count of -1 together with nextVideoTime, a System.currentTimeMillis value, marks a pause;
     * onCreate puts the count back to 0 once that time has passed.
     */
    public static int videoAdCount;
    public static long nextVideoTime;
    public static int itemBitmapSize;

    /**
     * statsLiveData and show3dLiveData get their first values in onCreate, where setValue is
     * allowed because Application.onCreate runs on the main thread.
     */
    public static final MutableLiveData statsLiveData = new MutableLiveData();
    public static final MutableLiveData show3dLiveData = new MutableLiveData();
    public static final MutableLiveData skinCountLiveData = new MutableLiveData();
    public static final MutableLiveData favoritesCountLiveData = new MutableLiveData();
    public static final MutableLiveData packCountLiveData = new MutableLiveData();
    public static final MutableLiveData savedCountLiveData = new MutableLiveData();

    public static ConnectivityReceiver connectivityReceiver;
    public static ExecutorService executor;

    public static RoomDb database;
    public static SparseBooleanArray selectedItems;

    public static boolean paused = false;
    public static boolean enabled = true;
    public static boolean initialized = false;
    public static boolean lowMemory = false;
    /** Set when the home grid took in new items; updatesBlocked holds range updates back. */
    public static boolean listUpdated;
    public static boolean updatesBlocked;

    public static RequestQueue requestQueue;

    @Override
    public final void onCreate() {
        super.onCreate();
        requestQueue = QueueFactory.create(getApplicationContext());
        // getDimension gives a float in pixels and the cast truncates it, so for example 96.75
        // becomes 96.
        itemBitmapSize = (int) getApplicationContext().getResources().getDimension(R.dimen.item_bitmap_size);
        selectedItems = new SparseBooleanArray();
        connectivityReceiver = new ConnectivityReceiver(getApplicationContext());
        // The receiver gets only broadcasts matching its own intentFilter, and it is registered on
        // the Application rather than on an activity.
        registerReceiver(connectivityReceiver, connectivityReceiver.intentFilter);
        RoomDatabase.Builder builder = Room.databaseBuilder(getApplicationContext(), RoomDb.class, "app-database");
        // MIGRATION_1_2 lets an existing version 1 database upgrade instead of failing to open;
        // Room opens the file on first access, not in build().
        builder.addMigrations(RoomDb.MIGRATION_1_2);
        database = (RoomDb) builder.build();
        // Two threads serve the three tasks queued at the end of this method.
        executor = Executors.newFixedThreadPool(2);
        favoritesDb = new CamouflageDatabase(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        userAge = pref.getInt("key_user_age", 0);
        consentStatus = pref.getInt("consent_status", 0);
        String rating = pref.getString("content_rating", null);
        contentRating = rating;
        // A rating is saved only when none is stored and an age above 0 exists.
        if (rating == null && userAge > 0)
            AppFileUtils.saveContentRating(pref, userAge);
        DisplayMode.enabled = pref.getBoolean("modePref", true);
        videoAdCount = pref.getInt("video_ad_count", 0);
        // Because the default is now, a stored -1 count with no stored time counts as expired in
        // the check below.
        nextVideoTime = pref.getLong("next_video_time", System.currentTimeMillis());
        // A video pause whose time has passed ends: the count starts over.
        if (videoAdCount == -1 && nextVideoTime <= System.currentTimeMillis())
            pref.edit().putInt("video_ad_count", videoAdCount = 0).apply();
        showStats = pref.getBoolean("show_stats", false);
        statsLiveData.setValue(showStats);
        show3d = pref.getBoolean("show_3d", false);
        show3dLiveData.setValue(show3d);
        
        OneSignal.logCatLevel = OneSignal.visualLogLevel = LogLevel.NONE;
        // Set before initWithContext so that initialization already runs under the consent
        // requirement.
        OneSignal.setRequiresUserPrivacyConsent(true);
        if (consentStatus != 0) {
            consentMode = 2;
            OneSignal.provideUserConsent();
        } else {
            consentMode = 1;
            // With no stored status, consent is not provided here and AppFileUtils.initConsent is
            // called instead.
            AppFileUtils.initConsent(getApplicationContext());
        }
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Lazily creates the shared feedback manager
        synchronized (FeedbackManager.class) {
            // Locking on FeedbackManager.class stops two threads that take the same lock from each
            // creating an instance.
            if (FeedbackManager.instance == null) {
                FeedbackManager.instance = new FeedbackManager(this);
            }
        }
        FeedbackManager feedback = FeedbackManager.instance;
        FeedbackCollector[] positiveCollectors = {new DefaultPositiveCollector()};
        // Arrays.copyOf with length 1 yields arrays that each hold exactly the one collector.
        feedback.positiveCollectors = Arrays.copyOf(positiveCollectors, 1);
        feedback.criticalCollectors = Arrays.copyOf(new FeedbackCollector[]{new EmailFeedbackAction("feedback@developer.example")}, 1);

        // Registers a rule for the positive feedback event
        PromptEvent event = PromptEvent.USER_GAVE_POSITIVE_FEEDBACK;
        PositiveFeedbackRule positiveRule = new PositiveFeedbackRule();
        RuleMap eventRules = feedback.eventRules;
        String eventKey = event.getKey();
        // The list for this event key is created only on first registration and the rule is then
        // appended, so rules already stored for the key are kept.
        if (!((ConcurrentHashMap) eventRules.rulesByEvent).containsKey(eventKey)) {
            ((ConcurrentHashMap) eventRules.rulesByEvent).put(eventKey, new ArrayList<>());
        }
        ((List) ((ConcurrentHashMap) eventRules.rulesByEvent).get(eventKey)).add(positiveRule);

        (feedback.tracker.installTimeRule = new ThresholdRule(1L)).getDescription();
        (feedback.tracker.updateTimeRule = new ThresholdRule(1L)).getDescription();

        // Tracks app crashes and installs the crash handler once
        EventTracker tracker = feedback.tracker;
        // Replaces tracker.crashLog with a new log over the tracker's existing store.
        EventLog crashLog = new EventLog(tracker.store, 1);
        tracker.crashLog = crashLog;
        // APP_CRASHED gets a ThresholdRule of 3, registered with the same create-then-append steps
        // as the positive rule above.
        ThresholdRule crashRule = new ThresholdRule(3);
        if (!((ConcurrentHashMap) crashLog.rulesByEvent).containsKey("APP_CRASHED")) {
            ((ConcurrentHashMap) crashLog.rulesByEvent).put("APP_CRASHED", new ArrayList<>());
        }
        ((List) ((ConcurrentHashMap) crashLog.rulesByEvent).get("APP_CRASHED")).add(crashRule);
        crashRule.getDescription();
        // The instanceof check stops a second pass from wrapping the handler twice, and the
        // current default is passed in so the new handler holds the earlier one.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReportingHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportingHandler(tracker, Thread.getDefaultUncaughtExceptionHandler()));
        }

        // Tasks start in submission order, but with two pool threads the first two may run
        // together and the third waits until one of them finishes.
        executor.execute(new StartupTask(this, 0));
        executor.execute(new DispatchRunnable(1));
        executor.execute(new StartupTask(this, 1));
    }
}
