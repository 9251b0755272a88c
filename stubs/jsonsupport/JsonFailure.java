// Stand-in for Gson's JsonIOException.
package jsonsupport;

public final class JsonFailure extends RuntimeException {
    public JsonFailure(String message) {
        super(message);
    }
}
