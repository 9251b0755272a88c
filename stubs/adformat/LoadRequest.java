// Stand-in for the ads SDK's AdRequest as the query-info code names it: its payload.
package adformat;

public final class LoadRequest {
    public final Object payload;

    public LoadRequest(Object payload) {
        this.payload = payload;
    }
}
