// Stands in for Volley's RequestQueue under the app's name; add() first applies the request's
// public settings to the served Request, and the shrunk members hand on to the real ones.
package requests;

import com.android.volley.Cache;
import com.android.volley.Network;

import network.NetworkRequest;

public class RequestQueue extends com.android.volley.RequestQueue {
    public RequestQueue(Cache cache, Network network) {
        super(cache, network);
    }

    /**
     * Returns nothing, unlike Volley's add(Request), which returns the request it queued.
     */
    public void add(NetworkRequest request) {
        request.setTag(request.tag);
        request.setRetryPolicy(request.retryPolicy);
        request.setShouldCache(request.shouldCache);
        request.setShouldRetryServerErrors(request.retryServerErrors);
        if (request.canceled) {
            request.cancel();
        }
        super.add(request);
    }

    public final void a(NetworkRequest request) {
        add(request);
    }

    /** cancelAll(tag), called before a request with that tag is queued again. */
    public final void beginTrace(String tag) {
        cancelAll(tag);
    }

    public final void logEvent(String tag) {
        cancelAll(tag);
    }
}
