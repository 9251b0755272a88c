// Stands in for the Play services OnCompleteListener as R8 renamed its method.
package tasks;

public interface CompletionListener {
    void runCleanup(PendingTask task);
}
