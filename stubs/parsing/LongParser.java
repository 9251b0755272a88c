// Stand-in for datatransport's log response parser: the body is a JSON object whose first number
// (a number or a numeric string) is the value.
package parsing;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public final class LongParser {
    public final long value;

    public LongParser(long value) {
        this.value = value;
    }

    public static LongParser parse(Reader body) throws IOException {
        JsonReader reader = new JsonReader(body);
        reader.beginObject();
        while (reader.hasNext()) {
            reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
                return new LongParser(Long.parseLong(reader.nextString()));
            }
            reader.skipValue();
        }
        // With no number in the object this gives 0, while datatransport's LogResponse.fromJson
        // throws an IOException for a missing nextRequestWaitMillis.
        return new LongParser(0L);
    }
}
