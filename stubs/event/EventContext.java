// Stand-in for datatransport's TransportContext: the backend and priority events are sent with.
package event;

public class EventContext {
    public final String backendName;
    public final int priority;

    public EventContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
