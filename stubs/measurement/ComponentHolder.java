// Stand-in for the measurement SDK's component: the service it belongs to.
package measurement;

public final class ComponentHolder {
    public final Object host;

    public ComponentHolder(Object host) {
        this.host = host;
    }
}
