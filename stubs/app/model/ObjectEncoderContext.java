// Stands in for firebase-encoders' ObjectEncoderContext. R8 gave its add methods two sets of names
// (add for JSON, addInt/addLong/addValue for protobuf): each pair hands on to the other, so an
// encoder implements one of each.
package app.model;

import java.io.IOException;

public interface ObjectEncoderContext {
    default ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        return addValue(field, value);
    }

    default ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        return addLong(field, value);
    }

    default ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        return addInt(field, value);
    }

    default ObjectEncoderContext addValue(FieldDescriptor field, Object value) throws IOException {
        return add(field, value);
    }

    default ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
        return add(field, value);
    }

    default ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException {
        return add(field, value);
    }
}
