// Stand-in for FirebaseApp as the messaging code reaches it: one instance with its components.
package app.core;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsConnector;
import app.analytics.MeasurementAnalyticsConnector;

public final class AppInstance {
    private static AppInstance instance;
    public final Map<Class<?>, Object> components = new HashMap<>();
    public boolean deleted;

    private AppInstance() {
        components.put(AnalyticsConnector.class, new MeasurementAnalyticsConnector());
    }

    /**
     * Made on first call; FirebaseApp.getInstance instead throws when the default app was never
     * initialized.
     */
    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            instance = new AppInstance();
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
