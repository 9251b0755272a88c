// Stand-in for the measurement SDK's service as the deferred deep link code names it: its parts
// (events kept in memory); the check methods fail on a part that was not created.
package analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class DeepLinkHelper {
    public final Context context;
    public final DeepLinkConfig config = new DeepLinkConfig();
    public final DeepLinkLogger logger = new DeepLinkLogger();
    public final DeepLinkSettings settings = new DeepLinkSettings();
    public final Events events = new Events();

    public DeepLinkHelper(Context context) {
        this.context = context;
        config.helper = this;
    }

    public static void checkLogger(Object logger) {
        checkInitialized(logger);
    }

    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Events {
        public final List<Bundle> logged = new ArrayList<>();

        public void logEvent(String origin, String name, Bundle params) {
            Bundle event = new Bundle(params);
            event.putString("_event", name);
            logged.add(event);
        }
    }
}
