// Stand-in for the measurement SDK's logger under a third name.
package app.database;

public class AnalyticsLogger extends MeasurementLogger {
}
