/*
 * Static helpers with no state. deliver turns a raw response body into Skin objects and picks the
 * callback. reportFavorite adds a request to the app-wide Volley queue and ignores its answer.
 */
package parsing;

import app.skins3.SkinsCallback;
import app.skins3.SkinsRequest;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import responses.IntListener;

/**
 * Helpers shared by the list requests: parsing a skins response and counting a favourite on the
 * service.
 */
public final class ContextCache {

    /**
     * Parses the "SkinLand" array of body. With an error the parsed skins go to onError (a cached
     * body delivered with the failure), otherwise to onSkinsDownloaded.
     */
    public static void deliver(VolleyError error, SkinsCallback callback, String body) {
        List<Skin> skins = new ArrayList<>();
        try {
            // A body that is not JSON, or that lacks the array, goes to the catch; skins parsed
            // before the failure are still handed over.
            JSONArray array = new JSONObject(body).getJSONArray("SkinLand");
            for (int i = 0; i < array.length(); i++) {
                skins.add(new Skin(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // The network error takes precedence over the parse error, so callers see why the
            // request failed.
            callback.onError(error != null ? error : new ParseError(e), skins);
            return;
        }
        if (error != null) {
            callback.onError(error, skins);
        } else {
            // The count passed is just the list size.
            callback.onSkinsDownloaded(skins, skins.size());
        }
    }

    /**
     * Counts one favourite for the skin on the service; the answer is not used.
     */
    public static void reportFavorite(String id) {
        App.requestQueue.add(new SkinsRequest("https://api.example/camou?incr_favorite&id=" + id,
                new IntListener(24), new IntListener(25), 2));
    }
}
