// Stands in for Volley's Request as the app reaches it: its settings are public fields, which
// requests.RequestQueue hands to the served Request before queueing it. Typed by Object, so that
// the queue's add(NetworkRequest) is the one chosen for it.
package network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

public abstract class NetworkRequest extends Request<Object> {
    public RetryPolicy retryPolicy = new DefaultRetryPolicy();
    public boolean shouldCache = true;
    public boolean retryServerErrors;
    /**
     * RequestQueue.add applies this once before queueing. Volley's cancel() never sets it.
     */
    public boolean canceled;
    public Object tag;

    public NetworkRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** Sends https://*.example URLs to the catalogue stand-in when catalog.url is set. */
    @Override
    public String getUrl() {
        return catalog.CatalogRedirect.rewrite(super.getUrl());
    }
}
