// Stand-in for datatransport's CCT request: where it goes, its key and its payload.
package backend;

import java.net.URL;

public final class BackendRequest {
    public final URL url;
    public final String apiKey;
    public final Object payload;

    public BackendRequest(URL url, String apiKey, Object payload) {
        this.url = url;
        this.apiKey = apiKey;
        this.payload = payload;
    }
}
