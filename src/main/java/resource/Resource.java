/*
 * Carries one load outcome to an observer as two final fields, both set once at construction.
 */
package resource;

import com.android.volley.VolleyError;

/**
 * One load result for an observer: data on success, or error (data then null).
 */
public final class Resource {
    public final Object data;
    public final VolleyError error;

    public Resource(Object data, VolleyError error) {
        this.data = data;
        this.error = error;
    }
}
