// Stands in for datatransport's wall-clock Clock (the same Clock under another name).
package app.time;

import timing.Clock;

public interface TimeSource extends Clock {
}
