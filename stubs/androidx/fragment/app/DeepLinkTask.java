// Stands in for the measurement SDK's deep-link task (R8 placed it in this package): it records the
// campaign of an opened link in memory; nothing is sent.
package androidx.fragment.app;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class DeepLinkTask implements Runnable {
    public static final List<Object[]> campaigns = new ArrayList<>();

    public final Object listener;
    public final boolean newSession;
    public final Uri data;
    public final String source;
    public final String referrer;

    public DeepLinkTask(Object listener, boolean newSession, Uri data, String source, String referrer) {
        this.listener = listener;
        this.newSession = newSession;
        this.data = data;
        this.source = source;
        this.referrer = referrer;
    }

    @Override
    public final void run() {
        synchronized (campaigns) {
            campaigns.add(new Object[]{data.toString(), source, referrer, newSession});
        }
    }
}
