// Stand-in for the event transport's JSON encoder configuration.
package jsonencoding;

import java.util.HashMap;

import app.json.MapEntryEncoder;

public final class JsonEncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public MapEntryEncoder fallbackEncoder;
    public boolean ignoreNulls;
}
