// Stand-in for the event transport's SchedulerConfig: its clock and the schedule per priority.
package scheduling;

import java.util.Map;

import clock.TimeSource;

public final class SchedulerSettings {
    public final TimeSource clock;
    public final Map configs;

    public SchedulerSettings(TimeSource clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
