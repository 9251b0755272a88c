// Stand-in for the measurement SDK's holder of its service.
package adclient;

public final class ServiceHolder {
    public final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }
}
