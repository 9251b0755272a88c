// Stand-in for the ads SDK's LoadAdError.
package adcore;

/**
 * Unlike the SDK's LoadAdError, this keeps no domain, cause or response info.
 */
public final class LoadFailure {
    public static final LoadFailure NO_FILL = new LoadFailure(3, "No fill.");

    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
