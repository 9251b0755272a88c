// Stands in for firebase-encoders' ValueEncoderContext (JSON names).
package app.model;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
