// Stand-in for the event transport's clock.
package clock;

public interface TimeSource {
    long getTime();
}
