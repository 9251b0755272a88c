// Stands in for the analytics SDK's event origin type.
package analytics;

public final class EventType {
    public final String origin;

    public EventType(String origin) {
        this.origin = origin;
    }
}
