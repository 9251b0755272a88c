// Stands in for the Play services TaskCompletionSource; it is its own task.
package tasks;

public final class TaskSource extends AsyncResult {
    public final void setResult(Object value) {
        finish(value, null);
    }

    public final void setException(Exception failure) {
        finish(null, failure);
    }
}
