// Stand-in for the event transport's schedule builder (R8 merged with other builders; kind 21):
// delta, maximum delay and flags of one priority.
package builders;

import java.util.Set;

public final class ScheduleBuilder {
    public final int kind;
    public Set flags;
    public long delta;
    public long maxAllowedDelay;

    public ScheduleBuilder(int kind, byte unused) {
        this.kind = kind;
    }

    /**
     * Unset values stay 0 or null here; the AutoValue builder throws on missing required
     * properties.
     */
    public Schedule build() {
        return new Schedule(delta, maxAllowedDelay, flags);
    }

    public static final class Schedule {
        public final long delta;
        public final long maxAllowedDelay;
        public final Set flags;

        Schedule(long delta, long maxAllowedDelay, Set flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }
    }
}
