// Stands in for an R8-renamed holder of a stream and its byte count, reset by MixedTasks kind 4.
package streams;

import java.io.Closeable;
import java.util.concurrent.atomic.LongAdder;

public final class StreamHolder {
    public final Object lock = new Object();
    public final LongAdder counter = new LongAdder();
    public boolean closed;
    public Closeable stream;
}
