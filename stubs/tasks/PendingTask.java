// Stands in for the Play services task internals read under the task's lock.
package tasks;

public class PendingTask {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
}
