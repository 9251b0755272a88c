// Stand-in for the ads SDK's ad session: its reporter keeps the latencies and events in memory.
package adsession;

import java.util.ArrayList;
import java.util.List;

public final class AdSession {
    public final Reporter reporter = new Reporter();

    public static final class Reporter {
        public final List<String> entries = new ArrayList<>();

        public void logLatency(int type, long millis) {
            entries.add(type + ":" + millis);
        }

        public void logEvent(int type, long millis, Object extra, Object error, String detail) {
            entries.add(type + ":" + millis + ":" + detail);
        }
    }
}
