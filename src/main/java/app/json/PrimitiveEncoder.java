package app.json;

import java.io.IOException;

import app.model.ValueEncoder;
import app.model.ValueEncoderContext;

/**
 * Casts are unchecked. Type 0 throws ClassCastException on a non-String, and any other type throws
 * it on a non-Boolean.
 */
public final class PrimitiveEncoder implements ValueEncoder {
    // 0 writes strings, anything else writes booleans
    public final int type;

    public PrimitiveEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                ValueEncoderContext stringContext = (ValueEncoderContext) context;
                stringContext.add(str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ValueEncoderContext booleanContext = (ValueEncoderContext) context;
                booleanContext.add(bool);
                return;
        }
    }
}
