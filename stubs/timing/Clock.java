// Stands in for datatransport's Clock.
package timing;

public interface Clock {
    long now();
}
