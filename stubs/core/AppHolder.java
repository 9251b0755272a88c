// Stands in for the analytics SDK's process-wide holder.
package core;

import analytics.Analytics;

public final class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();
    public final Analytics analytics = new Analytics();
}
