// Stand-in for Firebase's analytics connector over the measurement client; events are kept in
// memory.
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementClient;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementAnalyticsConnector implements AnalyticsConnector {
    public final Sdk measurement = new Sdk();
    public final List<Bundle> events = new ArrayList<>();

    public synchronized void logEvent(String name, Bundle params) {
        Bundle event = new Bundle(params);
        event.putString("_event", name);
        events.add(event);
    }

    public static final class Sdk {
        public final Object client = new MeasurementClient();
    }
}
