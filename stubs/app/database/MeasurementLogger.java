// Stand-in for the measurement SDK's logger: one channel per level, to the Android log.
package app.database;

import android.util.Log;

import measurement.LogChannel;

public class MeasurementLogger {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel serviceWarn = warn;
    public final LogChannel internalWarn = warn;
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel serviceError = error;
    public final LogChannel internalError = error;
}
