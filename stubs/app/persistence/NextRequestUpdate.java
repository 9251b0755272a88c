// Stand-in for the step that records when a context may send next; the time is kept in memory.
package app.persistence;

import java.util.HashMap;
import java.util.Map;

import app.events.EventContext;
import retry.Executable;

public final class NextRequestUpdate implements Executable {
    public static final Map<EventContext, Long> nextRequest = new HashMap<>();

    public final long time;
    public final EventContext context;

    public NextRequestUpdate(long time, EventContext context) {
        this.time = time;
        this.context = context;
    }

    @Override
    public Object execute(Object database) {
        nextRequest.put(context, time);
        return null;
    }
}
