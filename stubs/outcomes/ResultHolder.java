// Stands in for an outcome: code 0 with a value, or an error code.
package outcomes;

public final class ResultHolder {
    public final int code;
    public final Object value;

    public ResultHolder(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
