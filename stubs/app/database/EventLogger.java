// Stand-in for the measurement SDK's event logger: keeps events and user properties in memory.
package app.database;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventLogger {
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public void setUserProperty(long time, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    public void logEvent(long time, Bundle bundle, String origin, String name) {
        events.add(name);
        params.add(bundle);
    }
}
