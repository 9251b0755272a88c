/*
 * Value encoder chosen by type that writes a single JSON scalar through the context: a string for
 * type 0, a boolean for every other type.
 */
package app.json;

import java.io.IOException;

import app.model.ValueEncoder;
import app.model.ValueEncoderContext;

public final class PrimitiveEncoder implements ValueEncoder {
    // 0 writes strings, anything else writes booleans
    public final int type;

    public PrimitiveEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value is cast to the type's expected class, so a mismatch throws ClassCastException.
        // Null never reaches this method from JsonDataEncoderContext, because encodeValue writes
        // null before it looks up any encoder.
        switch (this.type) {
            case 0:
                String string = (String) value;
                ValueEncoderContext stringContext = (ValueEncoderContext) context;
                stringContext.add(string);
                return;
            default:
                Boolean bool = (Boolean) value;
                ValueEncoderContext booleanContext = (ValueEncoderContext) context;
                booleanContext.add(bool);
                return;
        }
    }
}
