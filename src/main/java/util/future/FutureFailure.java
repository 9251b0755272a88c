/*
 * A Throwable with a fixed message about a future failing to finish. Its mode selects which empty
 * synchronized method fillInStackTrace calls before returning the throwable itself.
 */
package util.future;

public final class FutureFailure extends Throwable {

    public final int mode;

    public FutureFailure() {
        super("Failure occurred while trying to finish a future.");
        this.mode = 2;
    }

    // Returns without capturing a stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Mode 0 calls resetFailure and mode 1 calls clearFailure. Any other value, including the
        // 2 set by the no-argument constructor, calls lockFailure.
        switch (this.mode) {
            case 0:
                resetFailure();
                break;
            case 1:
                clearFailure();
                break;
            default:
                lockFailure();
                break;
        }
        return this;
    }

    public FutureFailure(int mode) {
        super("Failure occurred while trying to finish a future.");
        this.mode = mode;
    }

    private synchronized void resetFailure() {}

    private synchronized void clearFailure() {}

    private final synchronized void lockFailure() {}
}
