// Stand-in for the measurement SDK's timestamp task: kind 0 records an activity reporter's resume,
// kind 1 a screen tracker's pause.
package app.database;

public final class TimestampTask implements Runnable {
    public final Object target;
    public final long time;
    public final int kind;

    public TimestampTask(Object target, long time, int kind) {
        this.target = target;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ActivityReporter) target).lastResume = time;
        } else {
            ((ScreenService) target).lastPause = time;
        }
    }
}
