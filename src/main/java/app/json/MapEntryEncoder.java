/*
 * Object encoder chosen by type. Type 1 writes a Map.Entry as two fields, its key and its value,
 * through ProtobufDataEncoder's descriptors. Every other type serves as the encoder of last resort
 * and rejects the object with an EncodingException that names its class.
 */
package app.json;

import app.model.EncodingException;
import app.model.ObjectEncoder;
import app.model.ObjectEncoderContext;
import protobuf.ProtobufDataEncoder;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    // 1 writes a map entry as key/value fields; any other type rejects the object
    public final int type;

    public MapEntryEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.type) {
            // JsonDataEncoderContext calls this as its fallback for classes with no registered
            // encoder, so an unsupported value fails here.
            case 0:
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                objectEncoderContext = (ObjectEncoderContext) context;
                // Both calls go through the context's add(FieldDescriptor, Object). In
                // JsonDataEncoderContext that means addField, so a null key or value is dropped
                // when skipNulls is set.
                objectEncoderContext.add(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
                objectEncoderContext.add(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
