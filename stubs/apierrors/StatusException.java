// Stand-in for the Play services ApiException: its status.
package apierrors;

public final class StatusException extends Exception {
    public final Status status;

    public StatusException(int statusCode) {
        // The message is only the code; ApiException's message adds ": " and the status message
        // after it.
        super(String.valueOf(statusCode));
        this.status = new Status(statusCode);
    }

    public static final class Status {
        public final int statusCode;

        Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
