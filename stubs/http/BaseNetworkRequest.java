// Stands in for Volley's StringRequest: the body is decoded with the response charset and handed
// to the listener.
package http;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

import network.NetworkRequest;

public class BaseNetworkRequest extends NetworkRequest {
    private final Response.Listener listener;

    public BaseNetworkRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        // An unknown charset name throws here, while Volley's StringRequest falls back to the
        // platform default charset.
        String body = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.<Object>success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }
}
