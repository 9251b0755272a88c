// Stand-in for the measurement SDK's session time task: kind 0 records a resume, 1 a pause.
package app.database;

public final class SessionTimeTask implements Runnable {
    public final SessionTracker tracker;
    public final long time;
    public final int kind;

    public SessionTimeTask(SessionTracker tracker, long time, int kind) {
        this.tracker = tracker;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            tracker.lastResume = time;
        } else {
            tracker.lastPause = time;
        }
    }
}
