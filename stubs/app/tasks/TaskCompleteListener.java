// Stands in for the Play services OnCompleteListener as the messaging code names it.
package app.tasks;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
