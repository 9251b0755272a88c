// Stands in for Volley's StringRequest under its shrunk name (the privacy page request).
package u2;

import com.android.volley.Response;

import http.BaseNetworkRequest;

public class j_2 extends BaseNetworkRequest {
    public j_2(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
