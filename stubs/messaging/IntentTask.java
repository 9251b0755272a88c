// Stand-in for the push SDK's bound-service request: the intent and the task its caller waits on.
package messaging;

import android.content.Intent;

import tasks.TaskSource;

public final class IntentTask {
    public final Intent intent;
    public final TaskSource completion = new TaskSource();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
