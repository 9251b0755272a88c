// Stand-in for the measurement SDK's worker a session task is built for (kept as given).
package app.database;

public final class AnalyticsWorker {
}
