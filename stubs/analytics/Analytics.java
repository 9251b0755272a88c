// Stands in for the analytics SDK: events are kept in memory, nothing is sent.
package analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Analytics {
    public static final List<String[]> events = new ArrayList<>();

    public static void track(Context context, String name, String value) {
        synchronized (events) {
            events.add(new String[]{name, value});
        }
    }
}
