/*
 * Accepts both outcomes of a counter request and does nothing with either, so a count's success or
 * failure leaves no state behind. One object serves as both the listener and the error listener.
 */
package responses;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Listener of the counter requests (views, downloads, favourites): the service's answer is not
 * used, and a failed count is not retried. kind tells which counter it belongs to.
 */
public final class IntListener implements Response.Listener, Response.ErrorListener {
    public final int kind;

    public IntListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
