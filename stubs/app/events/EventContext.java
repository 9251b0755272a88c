// Stands in for datatransport's TransportContext as the uploader code names it.
package app.events;

public final class EventContext extends event.EventContext {
    public EventContext(String backendName, int priority) {
        super(backendName, priority);
    }
}
