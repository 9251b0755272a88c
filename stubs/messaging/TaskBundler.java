// Stands in for the push SDK's Rpc: nothing is sent; each request is kept and answered with an
// empty reply bundle.
package messaging;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tasks.AsyncResult;
import tasks.TaskSource;

public final class TaskBundler {
    public final List<Bundle> sent = new ArrayList<>();

    public final AsyncResult send(Bundle data) {
        sent.add(data);
        TaskSource reply = new TaskSource();
        reply.setResult(new Bundle());
        return reply;
    }
}
