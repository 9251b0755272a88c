// Stand-in for the push SDK's service starter: starts the service and reports the outcome as a
// code (-1 started, 404 not found, 402 not allowed now, 401 refused) in a finished task.
package app.messaging;

import android.content.Context;
import android.content.Intent;

import tasks.AsyncResult;
import tasks.TaskSource;

public final class ServiceStarter {
    public static AsyncResult start(Context context, Intent intent) {
        TaskSource task = new TaskSource();
        int code;
        try {
            code = context.startService(intent) != null ? -1 : 404;
        } catch (IllegalStateException e) {
            code = 402;
        } catch (SecurityException e) {
            code = 401;
        }
        task.setResult(code);
        return task;
    }
}
