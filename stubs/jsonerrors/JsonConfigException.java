// Stand-in for Gson's JsonIOException under a second name.
package jsonerrors;

public final class JsonConfigException extends RuntimeException {
    public JsonConfigException(String message) {
        super(message);
    }
}
