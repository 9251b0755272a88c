// Stand-in for the measurement SDK's service as the session code names it: its parts; the check
// methods fail on a part that was not created.
package app.database;

public final class AnalyticsService {
    public final AnalyticsPrefs prefs = new AnalyticsPrefs();
    public final Object clock = new Object();
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final EventLogger eventLogger = new EventLogger();
    public final AnalyticsConfig config = new AnalyticsConfig();
    public final ScreenService screens = new ScreenService();
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public ScreenService getScreenTracker() {
        return screens;
    }

    public static void checkPrefs(AnalyticsPrefs prefs) {
        AppState.checkService(prefs);
    }

    public static void checkLogger(AnalyticsLogger logger) {
        AppState.checkService(logger);
    }

    public static void checkEventLogger(EventLogger logger) {
        AppState.checkService(logger);
    }
}
