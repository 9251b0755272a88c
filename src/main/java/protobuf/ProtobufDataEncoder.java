/*
 * Writes objects to the output stream in the protobuf wire format. encodeValue picks an encoding
 * from the value's runtime type. Strings and byte arrays are written length-delimited, doubles and
 * floats as fixed little-endian, and other numbers and booleans go through encodeLong or
 * encodeInt. A collection becomes repeated fields, and map entries and other objects become nested
 * messages. Each field starts with a varint key of tag << 3 | wire type, and the tag comes from
 * the Protobuf property of the FieldDescriptor. encodeNested swaps the shared out field to measure
 * a nested message before writing it. Encoders call back through addInt, addLong and addValue,
 * which always skip default values.
 */
package protobuf;

import app.json.MapEntryEncoder;
import app.model.Encoder;
import app.model.EncodingException;
import app.model.FieldDescriptor;
import app.model.ObjectEncoder;
import app.model.ObjectEncoderContext;
import app.model.ValueEncoder;

import com.google.android.gms.internal.ads.MixedBuilder;
import com.google.android.gms.internal.ads.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class ProtobufDataEncoder implements ObjectEncoderContext {
   public static final Charset UTF_8 = Charset.forName("UTF-8");
   /**
    * Descriptors with tag 1 and tag 2 for the two fields of a map entry, built in the static
    * block.
    */
   public static final FieldDescriptor KEY_DESCRIPTOR;
   public static final FieldDescriptor VALUE_DESCRIPTOR;
   public static final MapEntryEncoder MAP_ENTRY_ENCODER;
   public final ObjectEncoder fallbackEncoder;
   /**
    * Keyed by exact class: encodeValue looks up value.getClass(), so an encoder registered for a
    * supertype is not found for a subclass.
    */
   public final Map objectEncoders;
   public final Map valueEncoders;
   /**
    * One context is shared by every ValueEncoder call, so encodeValue resets its fields before
    * each use.
    */
   public final ValueEncoderContext contextEncoder = new ValueEncoderContext(this);
   /**
    * Not final because encodeNested temporarily points it at a counting stream.
    */
   public OutputStream out;

    public ProtobufDataEncoder(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the tag from the descriptor's Protobuf property and throws EncodingException when the
     * property is absent.
     */
    public static int getTag(FieldDescriptor descriptor) {
        Protobuf protobuf = (Protobuf) descriptor.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufAnnotation) protobuf).tag;
    }

    public final ProtobufDataEncoder encodeValue(FieldDescriptor descriptor, Object value, boolean skipDefault) throws IOException {
        // Null writes nothing, even when skipDefault is false, so a null element inside a
        // collection is dropped.
        if (value == null) {
            return this;
        } else {
            if (value instanceof CharSequence) {
                CharSequence sequence = (CharSequence) value;
                if (skipDefault && sequence.length() == 0) {
                    return this;
                }

                // wire type 2: length-delimited
                this.writeVarInt32(getTag(descriptor) << 3 | 2);
                // The length prefix counts UTF-8 bytes, not chars, so "é" has length 2.
                byte[] bytes = sequence.toString().getBytes(UTF_8);
                // Example: with tag 3, the key written just above is 3 << 3 | 2 = 26, one byte,
                // followed by this length.
                this.writeVarInt32(bytes.length);
                this.out.write(bytes);
            } else if (value instanceof Collection) {
                Iterator iterator = ((Collection) value).iterator();

                while (iterator.hasNext()) {
                    // Each element becomes its own field under the same tag. skipDefault is false,
                    // so zeros and empty strings inside a collection are still written.
                    this.encodeValue(descriptor, iterator.next(), false);
                }
            } else if (value instanceof Map) {
                Iterator iterator = ((Map) value).entrySet().iterator();

                while (iterator.hasNext()) {
                    // Each entry is written as a nested message with key tag 1 and value tag 2.
                    // skipDefault is false, so an empty entry still writes its header.
                    this.encodeNested(MAP_ENTRY_ENCODER, descriptor, (Entry) iterator.next(), false);
                }
            } else if (value instanceof Double) {
                double doubleValue = (Double) value;
                // Java treats -0.0 as equal to 0.0, so -0.0 is also skipped when skipDefault is
                // set.
                if (!skipDefault || doubleValue != 0.0D) {
                    // wire type 1: 64-bit
                    this.writeVarInt32(getTag(descriptor) << 3 | 1);
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                }
            } else if (value instanceof Float) {
                float floatValue = (Float) value;
                if (!skipDefault || floatValue != 0.0F) {
                    // wire type 5: 32-bit
                    this.writeVarInt32(getTag(descriptor) << 3 | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                }
            } else if (value instanceof Number) {
                // Every remaining Number, such as Integer, Short or Byte, is widened to long, so
                // these values take the 64-bit encodeLong path.
                this.encodeLong(descriptor, ((Number) value).longValue(), skipDefault);
            } else if (value instanceof Boolean) {
                // A Boolean is written as an int: 1 or 0, using the field's int encoding.
                this.encodeInt(descriptor, (Boolean) value ? 1 : 0, skipDefault);
            } else if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                if (skipDefault && bytes.length == 0) {
                    return this;
                }

                this.writeVarInt32(getTag(descriptor) << 3 | 2);
                this.writeVarInt32(bytes.length);
                this.out.write(bytes);
            } else {
                // Object encoders are tried first, then value encoders, then enums, and last the
                // fallback encoder.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
                if (objectEncoder != null) {
                    this.encodeNested(objectEncoder, descriptor, value, skipDefault);
                } else {
                    Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
                    if (valueEncoder != null) {
                        ValueEncoderContext context = this.contextEncoder;
                        // Resetting encoded lets the reused context accept one value again.
                        // Setting the descriptor and skipDefault makes its add methods write under
                        // this field.
                        context.encoded = false;
                        context.fieldDescriptor = descriptor;
                        context.skipDefault = skipDefault;
                        valueEncoder.encode(value, context);
                    } else if (value instanceof NumberedEnum) {
                        // Enums always pass skipDefault true, so number or ordinal 0 is never
                        // written, whatever the caller's flag.
                        this.encodeInt(descriptor, ((NumberedEnum) value).number(), true);
                    } else if (value instanceof Enum) {
                        this.encodeInt(descriptor, ((Enum) value).ordinal(), true);
                    } else {
                        this.encodeNested(this.fallbackEncoder, descriptor, value, skipDefault);
                    }
                }
            }

            return this;
        }
    }

    /**
     * Branches on the ordinal of intEncoding. Ordinal 0 writes a plain varint, ordinal 1 writes a
     * zigzag varint, and ordinal 2 writes a fixed 32-bit value with wire type 5. Any other ordinal
     * writes nothing.
     */
    public final void encodeInt(FieldDescriptor descriptor, int value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            Protobuf protobuf = (Protobuf) descriptor.properties.get(Protobuf.class);
            if (protobuf != null) {
                ProtobufAnnotation annotation = (ProtobufAnnotation) protobuf;
                int encoding = annotation.intEncoding.ordinal();
                if (encoding != 0) {
                    if (encoding != 1) {
                        if (encoding == 2) {
                            this.writeVarInt32(annotation.tag << 3 | 5);
                            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                        }
                    } else {
                        // zigzag encoding for signed values
                        this.writeVarInt32(annotation.tag << 3);
                        // Example: -1 becomes (-2) ^ (-1) = 1, 1 becomes 2 ^ 0 = 2, and -2 becomes
                        // (-4) ^ (-1) = 3, so small magnitudes stay short.
                        this.writeVarInt32(value << 1 ^ value >> 31);
                    }
                } else {
                    this.writeVarInt32(annotation.tag << 3);
                    // A negative int takes five bytes here, because writeVarInt32 shifts its whole
                    // 32 bits unsigned.
                    this.writeVarInt32(value);
                }
            } else {
                throw new EncodingException("Field has no @Protobuf config");
            }
        }
    }

    /**
     * Same ordinal scheme as encodeInt. Ordinal 2 writes a fixed 64-bit value with wire type 1.
     */
    public final void encodeLong(FieldDescriptor descriptor, long value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0L) {
            Protobuf protobuf = (Protobuf) descriptor.properties.get(Protobuf.class);
            if (protobuf != null) {
                ProtobufAnnotation annotation = (ProtobufAnnotation) protobuf;
                int encoding = annotation.intEncoding.ordinal();
                if (encoding != 0) {
                    if (encoding != 1) {
                        if (encoding == 2) {
                            this.writeVarInt32(annotation.tag << 3 | 1);
                            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                        }
                    } else {
                        // zigzag encoding for signed values
                        this.writeVarInt32(annotation.tag << 3);
                        // Example: -3 becomes (-1) ^ (-6) = 5, and 3 becomes 0 ^ 6 = 6.
                        this.writeVarInt64(value >> 63 ^ value << 1);
                    }
                } else {
                    this.writeVarInt32(annotation.tag << 3);
                    // A negative long takes ten bytes, because all 64 bits are shifted unsigned.
                    this.writeVarInt64(value);
                }
            } else {
                throw new EncodingException("Field has no @Protobuf config");
            }
        }
    }

    public final void encodeNested(ObjectEncoder encoder, FieldDescriptor descriptor, Object value, boolean skipDefault) throws IOException {
        long length;
        // first pass only measures the size of the nested message
        try (CountingOutputStream counter = new CountingOutputStream()) {
            // The encoder writes through this.out, so pointing out at the counter captures only
            // the nested bytes. The finally block restores the stream even if encoding throws.
            OutputStream previous = this.out;
            this.out = counter;

            try {
                encoder.encode(value, this);
            } finally {
                this.out = previous;
            }

            length = counter.length;
        }

        // When skipDefault is set, a nested message that produced zero bytes is omitted entirely,
        // header included.
        if (skipDefault && length == 0L) {
            return;
        }

        this.writeVarInt32(getTag(descriptor) << 3 | 2);
        this.writeVarInt64(length);
        // The encoder runs a second time for the real output, so it must produce the same bytes as
        // in the measuring pass or the length prefix will be wrong.
        encoder.encode(value, this);
    }

    /**
     * Emits 7 bits at a time, low bits first, and sets bit 128 on every byte except the last.
     * Example: 300 gives 172 (44 | 128) and then 2. The unsigned shift makes negative values end
     * after five bytes.
     */
    public final void writeVarInt32(int value) throws IOException {
        while ((value & -128) != 0L) {
            this.out.write(value & 127 | 128);
            value >>>= 7;
        }

        this.out.write(value & 127);
    }

    public final void writeVarInt64(long value) throws IOException {
        // Same as writeVarInt32 over 64 bits, so a negative value ends after ten bytes.
        while ((-128L & value) != 0L) {
            this.out.write((int) value & 127 | 128);
            value >>>= 7;
        }

        this.out.write((int) value & 127);
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor descriptor, int value) throws IOException {
        // These entry points always skip defaults, so zero, empty or null fields written by object
        // encoders leave no bytes.
        this.encodeInt(descriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor descriptor, long value) throws IOException {
        this.encodeLong(descriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addValue(FieldDescriptor descriptor, Object value) throws IOException {
        this.encodeValue(descriptor, value, true);
        return this;
    }

    static {
        // Builds the map-entry descriptors with tag 1 for the key and tag 2 for the value. Both
        // are wrapped as unmodifiable property maps.
        MixedBuilder keyBuilder = MixedBuilder.protobufBuilder();
        keyBuilder.tag = 1;
        HashMap keyProperties = Utils.mapOf(Protobuf.class, keyBuilder.build());
        KEY_DESCRIPTOR = new FieldDescriptor("key", Utils.unmodifiableCopy(keyProperties));
        MixedBuilder valueBuilder = MixedBuilder.protobufBuilder();
        valueBuilder.tag = 2;
        HashMap valueProperties = Utils.mapOf(Protobuf.class, valueBuilder.build());
        VALUE_DESCRIPTOR = new FieldDescriptor("value", Utils.unmodifiableCopy(valueProperties));
        MAP_ENTRY_ENCODER = new MapEntryEncoder(1);
    }
}
