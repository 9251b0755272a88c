// Stand-in for a shrunk holder of a task continuation: t hands on the finished task's result.
package com.google.android.gms.internal.ads;

import tasks.AsyncResult;
import tasks.TaskContinuation;

public final class mk {
    public static final TaskContinuation t = new TaskContinuation() {
        @Override
        public Object onResult(AsyncResult task) {
            return task.getResult();
        }
    };
}
