/*
 * Streams values as JSON through android.util.JsonWriter. encodeValue picks a format from the
 * runtime type. addField writes a field name and then its value, following the skipNulls rule.
 * Objects are handled by encoders looked up by exact class, and any type with no match goes to the
 * fallback encoder. Those encoders call back into this context's add methods, so nested values
 * recurse into the same writer. Each write first calls checkNotClosed, which throws once open is
 * false.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import app.model.EncodingException;
import app.model.FieldDescriptor;
import app.model.ObjectEncoder;
import app.model.ObjectEncoderContext;
import app.model.ValueEncoder;
import app.model.ValueEncoderContext;

public final class JsonDataEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Guard flag read by checkNotClosed. While it is true the context can be written to.
     */
    public boolean open = true;
    public final ObjectEncoder fallbackEncoder;
    public final Map objectEncoders;
    public final boolean skipNulls;
    public final Map valueEncoders;
    public final JsonWriter writer;

    public JsonDataEncoderContext(BufferedWriter out, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean skipNulls) {
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        return addField(value, fieldDescriptor.name);
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.name;
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.name;
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    /**
     * The order of the checks matters. Null, Number, arrays, Collection and Map are handled before
     * the encoder maps are looked up, so an encoder registered for Integer, for example, is never
     * used. Registered encoders are checked before the Enum test, so they take precedence over
     * writing the enum name.
     */
    public final JsonDataEncoderContext encodeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        } else if (value.getClass().isArray()) {
            int i = 0;
            // A byte array is written as one Base64 string, not as a JSON array. For example, {1,
            // 2, 3} becomes "AQID".
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkNotClosed();
                // With NO_WRAP the string carries no line breaks.
                jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                int[] ints = (int[]) value;
                int length = ints.length;
                while (i < length) {
                    jsonWriter.value(ints[i]);
                    i++;
                }
            } else if (value instanceof long[]) {
                long[] longs = (long[]) value;
                int length = longs.length;
                while (i < length) {
                    long element = longs[i];
                    checkNotClosed();
                    jsonWriter.value(element);
                    i++;
                }
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                int length = doubles.length;
                while (i < length) {
                    jsonWriter.value(doubles[i]);
                    i++;
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                int length = booleans.length;
                while (i < length) {
                    jsonWriter.value(booleans[i]);
                    i++;
                }
            } else if (value instanceof Number[]) {
                Number[] numbers = (Number[]) value;
                int length = numbers.length;
                while (i < length) {
                    encodeValue(numbers[i]);
                    i++;
                }
            } else {
                Object[] objects = (Object[]) value;
                int length = objects.length;
                while (i < length) {
                    encodeValue(objects[i]);
                    i++;
                }
            }
            jsonWriter.endArray();
            return this;
        } else if (value instanceof Collection) {
            Collection<Object> collection = (Collection) value;
            jsonWriter.beginArray();
            for (Object element : collection) {
                encodeValue(element);
            }
            jsonWriter.endArray();
            return this;
        } else if (value instanceof Map) {
            // Map keys must be Strings. A ClassCastException from any other key is wrapped in an
            // EncodingException. Values go through addField, so with skipNulls a null value drops
            // the whole entry.
            Map<Object, Object> map = (Map) value;
            jsonWriter.beginObject();
            for (Map.Entry entry : map.entrySet()) {
                Object key = entry.getKey();
                try {
                    addField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            // Lookup uses the exact runtime class, so a subclass of a registered type does not
            // match and falls through to the later checks.
            ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(value, this);
                jsonWriter.endObject();
                return this;
            }
            ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(value, this);
                return this;
            } else if (value instanceof Enum) {
                String name = ((Enum) value).name();
                checkNotClosed();
                jsonWriter.value(name);
                return this;
            } else {
                // The fallback runs inside braces that are already open. A fallback that throws,
                // such as MapEntryEncoder type 0, leaves the writer part-way through an object.
                jsonWriter.beginObject();
                this.fallbackEncoder.encode(value, this);
                jsonWriter.endObject();
                return this;
            }
        }
    }

    /**
     * With skipNulls false, a null is written as "name": null. With skipNulls true, the field is
     * left out completely, name included. A non-null value is written with its name in both modes.
     */
    public final JsonDataEncoderContext addField(Object value, String name) throws IOException {
        if (!this.skipNulls) {
            checkNotClosed();
            JsonWriter jsonWriter = this.writer;
            jsonWriter.name(name);
            if (value == null) {
                jsonWriter.nullValue();
                return this;
            }
            return encodeValue(value);
        } else if (value == null) {
            return this;
        } else {
            checkNotClosed();
            JsonWriter jsonWriter = this.writer;
            jsonWriter.name(name);
            return encodeValue(value);
        }
    }

    public final void checkNotClosed() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
