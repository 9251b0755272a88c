// Stand-in for the measurement SDK's state: its parts; the check methods fail on a part that was
// not created.
package app.database;

public final class AppState {
    public final MeasurementLogger logger = new MeasurementLogger();
    public final Object util = new Object();
    public final Scheduler scheduler = new Scheduler();
    public final ScreenService screenService = new ScreenService();
    public final SessionTracker sessionTracker = new SessionTracker();
    public final Object clock = new Object();
    public final AnalyticsConfig settings = new AnalyticsConfig();
    public final ActivityReporter activityReporter = new ActivityReporter();

    public AppState() {
        screenService.appState = this;
        sessionTracker.appState = this;
        activityReporter.appState = this;
    }

    public ActivityReporter getActivityReporter() {
        return activityReporter;
    }

    public static void checkService(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkPresent(Object part) {
        checkService(part);
    }

    public static void checkComponent(Object part) {
        checkService(part);
    }
}
