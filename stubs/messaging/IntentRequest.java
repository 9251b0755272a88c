// Stand-in for the push SDK's pending intent request: the task its caller waits on.
package messaging;

import tasks.TaskSource;

public final class IntentRequest {
    public final TaskSource completion = new TaskSource();
}
