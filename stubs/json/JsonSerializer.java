// Stands in for the JSON library the pack worker uses: writes an object's non-static fields, in
// declaration order, as a JSON object (null fields are left out).
package json;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public final class JsonSerializer {

    public String serialize(Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return out.toString();
    }

    private void write(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            out.append('"');
            for (char ch : value.toString().toCharArray()) {
                if (ch == '"' || ch == '\\') {
                    out.append('\\').append(ch);
                } else if (ch < 0x20) {
                    out.append(String.format("\\u%04x", (int) ch));
                } else {
                    out.append(ch);
                }
            }
            out.append('"');
        } else if (value instanceof Iterable || value.getClass().isArray()) {
            Object[] items = value instanceof Iterable ? toArray((Iterable<?>) value) : null;
            int size = items != null ? items.length : Array.getLength(value);
            out.append('[');
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    out.append(',');
                }
                write(out, items != null ? items[i] : Array.get(value, i));
            }
            out.append(']');
        } else {
            out.append('{');
            boolean first = true;
            for (Field field : value.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object fieldValue;
                try {
                    fieldValue = field.get(value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (fieldValue == null) {
                    continue;
                }
                if (!first) {
                    out.append(',');
                }
                first = false;
                write(out, field.getName());
                out.append(':');
                write(out, fieldValue);
            }
            out.append('}');
        }
    }

    private static Object[] toArray(Iterable<?> items) {
        ArrayList<Object> list = new ArrayList<>();
        items.forEach(list::add);
        return list.toArray();
    }
}
