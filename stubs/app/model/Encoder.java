// Stands in for firebase-encoders' Encoder: writes one value into the context it is given.
package app.model;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
