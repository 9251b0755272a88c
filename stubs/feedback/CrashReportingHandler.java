// Stands in for the rate-prompt library's crash handler: logs the crash, then hands it on.
package feedback;

import tracking.EventTracker;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {

    public final EventTracker tracker;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashReportingHandler(EventTracker tracker, Thread.UncaughtExceptionHandler previous) {
        this.tracker = tracker;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (tracker.crashLog != null) tracker.crashLog.record("APP_CRASHED");
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
