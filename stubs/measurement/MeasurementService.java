// Stand-in for the measurement SDK's service as its log bridge names it: its logger.
package measurement;

public final class MeasurementService {
    public final MeasurementLogger logger = new MeasurementLogger();
    public android.content.Context context;

    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
