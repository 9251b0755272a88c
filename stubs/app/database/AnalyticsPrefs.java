// Stand-in for the measurement SDK's stored session state, kept in memory.
package app.database;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class AnalyticsPrefs {
    public final AtomicBoolean sessionPending = new AtomicBoolean();
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final Value referrer = new Value();
    public long sessionTimeoutMillis = 1800000L;

    public boolean isSessionExpired(long now) {
        return now - lastActivityTime.get() > sessionTimeoutMillis;
    }

    public static final class Value {
        public String value;

        public String read() {
            return value;
        }
    }
}
