// Stands in for firebase-encoders' ValueEncoderContext under its protobuf names; add hands on to them.
package app.model;

import java.io.IOException;

public interface ValueContext extends ValueEncoderContext {
    ValueContext addString(String value) throws IOException;

    ValueContext addBoolean(boolean value) throws IOException;

    @Override
    default ValueEncoderContext add(String value) throws IOException {
        return addString(value);
    }

    @Override
    default ValueEncoderContext add(boolean value) throws IOException {
        return addBoolean(value);
    }
}
