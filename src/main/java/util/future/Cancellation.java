/*
 * Describes a cancelled outcome along with an optional cause. When
 * BaseFuture.generateCancellationCauses is false, two shared instances with no cause are created
 * once, one for plain cancellation and one for interrupting cancellation. When the flag is true,
 * both shared fields stay null.
 */
package util.future;

public final class Cancellation {

    public final Throwable cause;

    public static Cancellation causelessCancelled;
    public static Cancellation causelessInterrupted;

    static {
        if (BaseFuture.generateCancellationCauses) {
            Cancellation none = null;
            causelessCancelled = none;
            causelessInterrupted = none;
        } else {
            Cancellation cancelled = new Cancellation(false, null);
            causelessCancelled = cancelled;
            Cancellation interrupted = new Cancellation(true, null);
            causelessInterrupted = interrupted;
        }
    }

    public Cancellation(boolean interrupted, Throwable cause) {
        this.cause = cause;
    }
}
