// Stand-in for datatransport's job scheduler: keeps each scheduled (context, attempt) in memory.
package app.scheduling;

import java.util.ArrayList;
import java.util.List;

import event.EventContext;

public final class JobRetryScheduler implements RetryScheduler {
    public final List<Object[]> scheduled = new ArrayList<>();

    @Override
    public void schedule(EventContext context, int attempt, boolean force) {
        // force is ignored; JobInfoScheduler skips an already scheduled job unless forced.
        scheduled.add(new Object[] {context, attempt});
    }
}
