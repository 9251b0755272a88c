/*
 * Routes Android activity lifecycle callbacks to one of four behaviours, chosen by the type fixed
 * at construction; what holder holds depends on that type. Type 0 keeps a weak reference to the
 * last resumed activity for getActivity. Type 1 turns each callback into a task enqueued on a
 * measurement client. Type 2 updates the screen service and session tracker of the provider's app
 * state on the callback thread and posts follow-up tasks to its scheduler. Any other type,
 * normally 3, passes each new activity intent once to logNotificationAnalytics.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.MixedHelpers;
import com.google.android.gms.internal.measurement.ActivityEventTask;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetUserPropertyTask;
import com.google.android.gms.internal.measurement.ActivityStateTask;

import app.database.ActivityReporter;
import app.database.AppState;
import app.database.MeasurementLogger;
import app.database.Scheduler;
import app.database.ScreenInfo;
import app.database.ScreenService;
import app.database.ScreenTask;
import app.database.SessionTimeTask;
import app.database.SessionTracker;
import app.database.StateProvider;
import app.database.TimestampTask;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.dispatch2.DispatchTask;

import app.core.AppInstance;

import app.tasks.ScreenLeftTask;

import app.analytics.AnalyticsConnector;
import app.analytics.MeasurementAnalyticsConnector;

import app.rules.OriginRules;

/**
 * A listener for activity lifecycle events. */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    // Depends on type: the last resumed activity (0), the measurement client (1),
    // the measurement state provider (2) or the set of already handled intents (other).
    public Object holder;
    /**
     * Every callback switches on this value, so a listener never changes behaviour after
     * construction.
     */
    public final int type;

	/**
	 * Only type 3 gets its intent set here; type 0 leaves holder null until the first
	 * onActivityResumed, and other values leave it null.
	 */
	public ActivityLifecycleListener(int type) {
        this.type = type;
        // The set is backed by a WeakHashMap, so an intent entry disappears once nothing else
        // references the intent, even if onActivityPaused never removes it.
        if (type != 3) return;
        this.holder = Collections.newSetFromMap(new WeakHashMap<>());
    }

    public ActivityLifecycleListener(MeasurementClient client) {
        this.type = 1;
        this.holder = client;
    }

    public ActivityLifecycleListener(StateProvider provider) {
        this.type = 2;
        this.holder = provider;
    }

    /**
     * Meant for type 0, where holder is either null or the WeakReference stored by
     * onActivityResumed. Returns null before the first resume.
     */
    public Activity getActivity() {
        if (holder == null) {
            return null;
        }
        Activity activity = ((WeakReference<Activity>) holder).get();
        // A reference that is cleared, or points to a finishing or destroyed activity, also yields
        // null, so callers only receive a live activity.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                ? activity
                : null;
    }
    
    @Override
    public void onActivityCreated(final Activity activity, Bundle bundle) {
        // Type 0 ignores creation; only resuming updates its tracked activity.
        switch (type) {
            case 0:
            	break;
            case 1:
                ((MeasurementClient) holder).enqueue(new ActivityStateTask(this, bundle, activity));
                break;
            case 2:
            // The break on a missing intent still runs the finally block, so the screen service
            // sees every created activity whether or not deep-link handling ran or threw.
            try {
		        AppState appState = (AppState) ((StateProvider) holder).appState;
		        MeasurementLogger logger = appState.logger;
		        AppState.checkService(logger);
		        logger.verbose.log("onActivityCreated");
		        Intent intent = activity.getIntent();
		        // Without an intent there is no deep link to report.
		        if (intent == null) {
		            break;
		        }
       	        Uri data = intent.getData();
       	        // Only hierarchical URIs are read, because getQueryParameter is used on them
       	        // below.
       	        if (data != null && data.isHierarchical()) {
       	            AppState.checkPresent(((AppState) ((StateProvider) holder).appState).util);
                    String referrerName = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
                    // Three fixed referrer values are compared; a match on any of them sets source
                    // to "gs", and everything else, including a null referrer, stays "auto".
                    boolean isGoogleSearch = "android-app://com.google.android.googlequicksearchbox/https/www.google.com"
                            .equals(referrerName);
                    boolean isGoogleWeb = "https://www.google.com".equals(referrerName);
       	            boolean isCrawler = "android-app://com.google.appcrawler".equals(referrerName);
               	    boolean isGoogleOrCrawler = isGoogleSearch || isGoogleWeb || isCrawler;
                    String source = "auto";
                    if (isGoogleOrCrawler) {
                        source = "gs";
                    }
               	    String referrer = data.getQueryParameter("referrer");
       	            // A null saved-state bundle means the activity is being created fresh rather
       	            // than restored, which the deep-link task receives as a flag.
       	            boolean isNewSession = bundle == null;
		            Scheduler exec = ((AppState) ((StateProvider) holder).appState).scheduler;
		            AppState.checkService(exec);
		            // The deep-link work is posted to the scheduler, so this callback only gathers
		            // intent data, referrer and source.
		            exec.post(
		                new androidx.fragment.app.DeepLinkTask(
		                    this, isNewSession, data, source, referrer));
                }
            } catch (RuntimeException e) {
                // Runtime failures in deep-link parsing are logged, not rethrown, so a bad intent
                // cannot crash the host activity's creation.
                MeasurementLogger logger = ((AppState) ((StateProvider) holder).appState).logger;
                AppState.checkService(logger);
                logger.error.logValue(e, "Throwable caught in onActivityCreated");
            } finally {
		        AppState appState = (AppState) ((StateProvider) holder).appState;
		        ScreenService screens = appState.screenService;
		        AppState.checkComponent(screens);
		        screens.handleActivityCreated(activity, bundle);
            }
            break;
        default:
                // For example, a notification intent seen again by a recreated activity is already
                // in the set, so the add returns false and nothing is logged twice.
                Intent intent = activity.getIntent();
                if (intent == null) {
                    return;
                }
                // Each intent is handled only once.
                if (!((Set) holder).add(intent)) {
                    return;
                }
                // On API 25 and lower the intent is handled on the main thread.
                if (Build.VERSION.SDK_INT <= 25) {
                    new Handler(Looper.getMainLooper()).post(new DispatchTask(this, 12, intent));
                } else {
                    // On newer API levels the intent is processed synchronously on the calling
                    // thread.
                    logNotificationAnalytics(intent);
                }
                break;
        }
    }
    
    @Override
    public void onActivityStarted(final Activity activity) {
        // Types 2 and 3 do nothing on start.
        switch (type) {
            case 0:
                break;
            case 1:
               	((MeasurementClient) holder).enqueue(new ActivityEventTask(this, activity, 0));
               	break;
        }
    }
    
    @Override
    public void onActivityResumed(final Activity activity) {
        // Each type 1 callback passes its own code to ActivityEventTask: 0 started, 1 resumed, 2
        // paused, 3 stopped, 4 destroyed.
        switch (type) {
            case 0:
                // Replaces the previous reference, so getActivity always reflects the most
                // recently resumed activity.
                holder = new WeakReference<>(activity);
                break;
            case 1:
            ((MeasurementClient) holder).enqueue(new ActivityEventTask(this, activity, 1));
            break;
            case 2:
		        AppState appState = (AppState) ((StateProvider) holder).appState;
		        SessionTracker sessions = appState.sessionTracker;
		        AppState.checkComponent(sessions);
		        // The time is read now, so the posted task carries the moment of the callback
		        // rather than the moment the scheduler runs it.
		        long timeMs = SystemClock.elapsedRealtime();
		        Scheduler exec = ((AppState) sessions.appState).scheduler;
		        AppState.checkService(exec);
		        exec.post(new SessionTimeTask(sessions, timeMs, 0));
		        ScreenService screens = appState.screenService;
		        AppState.checkComponent(screens);
		        final Object lock = screens.lock;
		        // Holding the screen service lock makes resumed, currentActivity and paused change
		        // together for other threads using the same lock.
		        synchronized (lock) {
		            screens.resumed = true;
		            // A screen task is posted only when a different activity becomes current;
		            // resuming the same activity again just sets resumed.
		            if (activity != screens.currentActivity) {
		                synchronized (lock) {
		                    screens.currentActivity = activity;
		                    screens.paused = false;
		                }
		                if (((AppState) screens.appState).settings.isScreenTrackingEnabled()) {
		                    screens.pendingScreen = null;
		                    Scheduler screenExec = ((AppState) screens.appState).scheduler;
		                    AppState.checkService(screenExec);
		                    screenExec.post(
		                        new ScreenTask(screens, 1));
		                }
		            }
		        }
                // With tracking disabled, the pending screen is promoted to current. With it
                // enabled, the screen recorded for this activity is applied and the activity
                // reporter gets a timestamp.
                if (!((AppState) screens.appState).settings.isScreenTrackingEnabled()) {
                    screens.currentScreen = screens.pendingScreen;
		            Scheduler screenExec = ((AppState) screens.appState).scheduler;
		            AppState.checkService(screenExec);
		            screenExec.post(new ScreenTask(screens, 0));
                } else {
                    screens.updateScreen(activity, screens.getScreenInfo(activity), false);
                    ActivityReporter session = ((AppState) screens.appState).getActivityReporter();
		            long reportTimeMs = SystemClock.elapsedRealtime();
		            Scheduler reportExec = ((AppState) session.appState).scheduler;
		            AppState.checkService(reportExec);
		            reportExec.post(new TimestampTask(session, reportTimeMs, 0));
                }
            break;
            }
        }
    
    @Override
    public void onActivityPaused(final Activity activity) {
        switch (type) {
            case 0:
                break;
            case 1:	
				((MeasurementClient) holder).enqueue(new ActivityEventTask(this, activity, 2));
				break;
            case 2:
		        AppState appState = (AppState) ((StateProvider) holder).appState;
		        ScreenService screens = appState.screenService;
		        AppState.checkComponent(screens);
		        final Object lock = screens.lock;
		        // Flags are updated under the lock before any task is posted, so code using the
		        // same lock sees the paused state before the follow-up work runs.
		        synchronized (lock) {
		            screens.resumed = false;
		            screens.paused = true;
		        }
		        // One timestamp is shared by both screen branches; the session tracker reads its
		        // own time afterwards.
		        long timeMs = SystemClock.elapsedRealtime();
                if (!((AppState) screens.appState).settings.isScreenTrackingEnabled()) {
                    screens.currentScreen = null;
		            Scheduler exec = ((AppState) screens.appState).scheduler;
		            AppState.checkService(exec);
		            exec.post(
		                new TimestampTask(screens, timeMs, 1));
                } else {
		            ScreenInfo screenInfo;
                    screenInfo = screens.getScreenInfo(activity);
                    // The current screen is saved as previous before it is cleared; reversing
                    // these two lines would lose the screen being left.
                    screens.previousScreen = screens.currentScreen;
                    screens.currentScreen = null;
		            Scheduler exec = ((AppState) screens.appState).scheduler;
		            AppState.checkService(exec);
		            exec.post(
		                new ScreenLeftTask(screens, screenInfo, timeMs, 2));
                }
		        // The session end is recorded after the screen update, mirroring
		        // onActivityResumed, which records the session time first.
		        SessionTracker sessions = ((AppState) ((StateProvider) holder).appState).sessionTracker;
		        AppState.checkComponent(sessions);
		        long sessionTimeMs = SystemClock.elapsedRealtime();
		        Scheduler sessionExec = ((AppState) sessions.appState).scheduler;
		        AppState.checkService(sessionExec);
		        sessionExec.post(new SessionTimeTask(sessions, sessionTimeMs, 1));
            break;
            
            default:
                // Removing the intent of a finishing activity lets the same intent object be
                // handled again if a new activity later receives it.
                if (activity.isFinishing()) {
                    ((Set) holder).remove(activity.getIntent());
                }
                break;
        }
    }

	@Override
    public void onActivityStopped(Activity activity) {
        switch (type) {
            case 0:
                break;
            case 1:
                ((MeasurementClient) holder).enqueue(new ActivityEventTask(this, activity, 3));
                break;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (type) {
            case 0:
                break;
            case 1:
                // The receiver collects a bundle that the enqueued task supplies for this
                // activity.
                BundleReceiver receiver = new BundleReceiver();
                ((MeasurementClient) holder).enqueue(new ActivityStateTask(this, activity, receiver));
                // The request is limited by the value 50. If it yields null, the saved state is
                // left unchanged.
                Bundle data = receiver.getBundle(50L);
                if (data != null) {
                    bundle.putAll(data);
                }
                break;
            case 2:
		    AppState appState = (AppState) ((StateProvider) holder).appState;
		    ScreenService screens = appState.screenService;
		    AppState.checkComponent(screens);
		    // Screen details are saved only when tracking is enabled, the system supplied a
		    // bundle, and a screen is known for this activity.
		    if (((AppState) screens.appState).settings.isScreenTrackingEnabled() && bundle != null) {
	            ScreenInfo screenInfo = (ScreenInfo) screens.screensByActivity.get(activity);
	            if (screenInfo != null) {
			        Bundle screenInfoBundle = new Bundle();
			        screenInfoBundle.putLong("id", screenInfo.id);
			        screenInfoBundle.putString("name", screenInfo.name);
			        screenInfoBundle.putString("referrer_name", screenInfo.referrerName);
			        // The screen's id, name and referrer name are nested under a single key so
			        // they travel with the activity's saved state.
			        bundle.putBundle("com.google.app_measurement.screen_service", screenInfoBundle);
	            }
            }
            break;
        }
	}
	
	@Override
    public void onActivityDestroyed(Activity activity) {
        switch (type) {
            case 0:
                break;
            case 1:
                ((MeasurementClient) holder).enqueue(new ActivityEventTask(this, activity, 4));
                break;
            case 2:
		    AppState appState = (AppState) ((StateProvider) holder).appState;
		    ScreenService screens = appState.screenService;
		    AppState.checkComponent(screens);
		    final Object lock = screens.lock;
		    // The current activity is cleared only if it is the one being destroyed, so destroying
		    // a background activity leaves the foreground one in place.
		    synchronized (lock) {
		        if (activity == screens.currentActivity) {
		            screens.currentActivity = null;
		        }
		    }
            // The per-activity screen entry is dropped only with tracking enabled, the same
            // condition under which onActivitySaveInstanceState reads it.
            if (((AppState) screens.appState).settings.isScreenTrackingEnabled()) {
                screens.screensByActivity.remove(activity);
            }
            break;
        }
    }
    
    /**
     * Reads analytics data nested in a notification intent and, when enabled, logs a campaign
     * event and sets a user property before logging a notification event.
     */
    public static void logNotificationAnalytics(Intent intent) {
        Bundle extras = null;
        // Reading extras can throw while the bundle is unpacked; the failure is logged and treated
        // as no analytics data.
        try {
            Bundle intentBundle = intent.getExtras();
            if (intentBundle != null) {
                extras = intentBundle.getBundle("gcm.n.analytics_data");
            }
        } catch (RuntimeException e) {
            Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
        }
        // Nothing is logged unless the nested bundle exists and its enable flag is exactly "1"; a
        // missing flag or "true" does not count.
        boolean shouldLogAnalytics = extras != null && "1".equals(extras.getString("google.c.a.e"));
        if (shouldLogAnalytics) {
            if (extras != null) {
                // For example, with the enable flag "1" and the conversion flag "0", only a debug
                // message is written here, and the event below is still logged.
                if ("1".equals(extras.getString("google.c.a.tc"))) {
                    AppInstance firebaseApp = AppInstance.getInstance();
                    firebaseApp.checkNotDeleted();
                    AnalyticsConnector analytics = (AnalyticsConnector) firebaseApp.components.get(AnalyticsConnector.class);
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                    }
                    if (analytics != null) {
                        String campaign = extras.getString("google.c.a.c_id");
                        MeasurementAnalyticsConnector measurementConnector = (MeasurementAnalyticsConnector) analytics;
                        // The user property is skipped when "fcm" is among the excluded origins,
                        // but the campaign event below is logged either way.
                        if (!OriginRules.excludedOrigins.contains("fcm")) {
                            MeasurementClient dispatcher = (MeasurementClient) measurementConnector.measurement.client;
                            dispatcher.enqueue(new SetUserPropertyTask(dispatcher, "fcm", "_ln", campaign, true));
                        }
                        // The campaign id may be null if the key is absent; it is passed through
                        // unchanged as both property value and event parameter.
                        Bundle params = new Bundle();
                        params.putString("source", "Firebase");
                        params.putString("medium", "notification");
                        params.putString("campaign", campaign);
                        measurementConnector.logEvent("_cmp", params);
                    } else {
                        Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                    }
                } else if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                }
            }
            // Runs whenever analytics is enabled, whatever the conversion flag says.
            MixedHelpers.logNotificationEvent(extras, "_no");
        }
    }
}
