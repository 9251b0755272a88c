// Stand-in for datatransport's CCT backend settings; the request itself is MultiTaskHandler kind 1.
package backend;

import java.io.IOException;
import java.io.Writer;

public final class HttpBackend {
    public final int readTimeout;
    public final RecordWriter delegate;

    public HttpBackend(int readTimeout, RecordWriter delegate) {
        this.readTimeout = readTimeout;
        this.delegate = delegate;
    }

    /** Writes a request's payload as JSON. */
    public interface RecordWriter {
        void writeRecord(Object record, Writer writer) throws IOException;
    }
}
