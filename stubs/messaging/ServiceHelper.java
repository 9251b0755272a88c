// Stand-in for the push SDK's service helper (only its request code is read).
package messaging;

public final class ServiceHelper {
    public static int REQUEST_CODE;
}
