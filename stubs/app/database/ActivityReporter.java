// Stand-in for the measurement SDK's activity reporter: the last resume time, in memory.
package app.database;

public final class ActivityReporter {
    public Object appState;
    public long lastResume;
}
