// Stand-in for the measurement SDK's logger under a second name.
package measurement;

public class MeasurementLogger extends app.database.MeasurementLogger {
}
