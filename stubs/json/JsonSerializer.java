// Stands in for Gson under the name the pack worker uses: serialize hands on to Gson's toJson, which
// writes an object's fields in declaration order and leaves null fields out.
package json;

import com.google.gson.Gson;

public final class JsonSerializer {

    private final Gson gson = new Gson();

    public String serialize(Object value) {
        return gson.toJson(value);
    }
}
