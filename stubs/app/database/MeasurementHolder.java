// Stand-in for the measurement SDK's database owner: its service, the time of the last failed
// open, and the optional columns added to its tables (none in this stand-in).
package app.database;

public final class MeasurementHolder {
    public static final String[] EVENTS = {};
    public static final String[] USER_ATTRIBUTES = {};
    public static final String[] APPS = {};
    public static final String[] QUEUE = {};
    public static final String[] RAW_EVENTS = {};
    public static final String[] EVENT_FILTERS = {};
    public static final String[] PROPERTY_FILTERS = {};
    public static final String[] APP2 = {};

    public final Object service;
    public final RetryState retryState = new RetryState();

    public MeasurementHolder(Object service) {
        this.service = service;
    }

    public static final class RetryState {
        public long lastFailureTime;
    }
}
