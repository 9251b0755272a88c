// Stand-in for the measurement SDK's logger as the deferred deep link code names it.
package analytics;

public class DeepLinkLogger extends app.database.MeasurementLogger {
}
