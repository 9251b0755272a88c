// Stand-in for a Play services client; it talks to no service and keeps its configuration.
package clients;

public final class ServiceClient {
    public final Object config;

    public ServiceClient(Object config) {
        this.config = config;
    }
}
