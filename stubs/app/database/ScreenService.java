// Stand-in for the measurement SDK's screen tracker: the screens of the activities, kept in memory
// (reported is the last screen a screen task handed on).
package app.database;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

public final class ScreenService {
    public final Object lock = new Object();
    public final Map<Activity, ScreenInfo> screensByActivity = new WeakHashMap<>();
    public Object appState;
    public boolean resumed;
    public boolean paused;
    public Activity currentActivity;
    public ScreenInfo pendingScreen;
    public ScreenInfo currentScreen;
    public ScreenInfo previousScreen;
    public ScreenInfo reported;
    public long lastPause;
    private long nextId = 1;

    public void handleActivityCreated(Activity activity, Bundle savedState) {
        Bundle saved = savedState == null ? null : savedState.getBundle("com.google.app_measurement.screen_service");
        if (saved != null) {
            screensByActivity.put(activity, new ScreenInfo(saved.getLong("id"), saved.getString("name"), saved.getString("referrer_name")));
        }
    }

    public ScreenInfo getScreenInfo(Activity activity) {
        ScreenInfo info = screensByActivity.get(activity);
        if (info == null) {
            info = new ScreenInfo(nextId++, activity.getClass().getSimpleName(), null);
            screensByActivity.put(activity, info);
        }
        return info;
    }

    public void updateScreen(Activity activity, ScreenInfo info, boolean force) {
        previousScreen = currentScreen;
        currentScreen = info;
    }

    public void clearSession() {
        previousScreen = null;
        reported = null;
    }
}
