// Stands in for the Play services Continuation as the messaging code names it.
package app.tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}
