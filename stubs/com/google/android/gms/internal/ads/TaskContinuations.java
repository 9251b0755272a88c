// Stand-in for a shrunk holder of a task continuation: RETURN_RESULT hands on the finished task's result.
package com.google.android.gms.internal.ads;

import tasks.AsyncResult;
import tasks.TaskContinuation;

public final class TaskContinuations {
    public static final TaskContinuation RETURN_RESULT = new TaskContinuation() {
        @Override
        public Object onResult(AsyncResult task) {
            return task.getResult();
        }
    };
}
