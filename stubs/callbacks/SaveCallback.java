// Stands in for Volley's Response.Listener as R8 renamed its method: the ad config response is saved.
package callbacks;

import com.android.volley.Response;

public interface SaveCallback extends Response.Listener {
    void saveSkinConfig(Object response);

    @Override
    default void onResponse(Object response) {
        saveSkinConfig(response);
    }
}
