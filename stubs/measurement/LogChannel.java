// Stand-in for the measurement SDK's log channel: writes one message, with its values, to the
// Android log at the channel's priority.
package measurement;

import android.util.Log;

public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        log(message + ": " + value);
    }

    public void logWithValue(Object value, String message) {
        log(message + ": " + value);
    }

    public void logWithArg(Object value, String message) {
        log(message + ": " + value);
    }

    public void logWithValues(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    public void logWithTwoArgs(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        log(message + ": " + first + ", " + second + ", " + third);
    }
}
