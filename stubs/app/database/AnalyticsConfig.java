// Stand-in for the measurement SDK's configuration: enabled flags and screen tracking, in memory.
package app.database;

import java.util.EnumSet;
import java.util.Set;

public final class AnalyticsConfig {
    public final Set<AnalyticsFlags> enabled = EnumSet.noneOf(AnalyticsFlags.class);
    public boolean screenTracking = true;

    public boolean isFlagEnabled(String appId, AnalyticsFlags flag) {
        return enabled.contains(flag);
    }

    public boolean isScreenTrackingEnabled() {
        return screenTracking;
    }
}
