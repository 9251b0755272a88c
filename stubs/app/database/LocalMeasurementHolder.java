// Stand-in for the measurement SDK's local event store owner: the service it belongs to.
package app.database;

public final class LocalMeasurementHolder {
    public final Object service;

    public LocalMeasurementHolder(Object service) {
        this.service = service;
    }
}
