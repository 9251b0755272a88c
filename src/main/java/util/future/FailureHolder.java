/*
 * Wraps the Throwable a future failed with. Calling getClass on it in the constructor makes a null
 * argument throw NullPointerException.
 */
package util.future;

public final class FailureHolder {

    public final Throwable failure;

    static {
        new FailureHolder(new FutureFailure(0));
    }

    public FailureHolder(Throwable failure) {
        boolean generateCauses = BaseFuture.generateCancellationCauses;
        failure.getClass();
        this.failure = failure;
    }
}
