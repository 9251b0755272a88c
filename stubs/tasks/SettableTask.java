// Stands in for the Play services task implementation the code sets a failure on.
package tasks;

public final class SettableTask extends AsyncResult {
    public boolean canceled;

    public boolean succeeded() {
        return isSuccessful();
    }

    public Exception getFailure() {
        return getException();
    }

    public void setFailure(Exception failure) {
        finish(null, failure);
    }
}
