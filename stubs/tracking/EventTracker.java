// Stands in for the rate-prompt library's tracker: install and update cooldowns plus the crash log.
package tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.cache.DiskCache;

import rules.ThresholdRule;

public final class EventTracker {

    private static final long DAY = 86_400_000L;

    public final DiskCache store;
    /** Whole days since the app was installed. */
    public ThresholdRule installTimeRule;
    /** Whole days since the app was last updated. */
    public ThresholdRule updateTimeRule;
    public EventLog crashLog;

    public EventTracker(DiskCache store) {
        this.store = store;
    }

    public boolean allowsPrompt() {
        Context context = store.context;
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        long now = System.currentTimeMillis();
        return (installTimeRule == null || installTimeRule.accept((now - info.firstInstallTime) / DAY))
                && (updateTimeRule == null || updateTimeRule.accept((now - info.lastUpdateTime) / DAY))
                && (crashLog == null || crashLog.allows());
    }
}
