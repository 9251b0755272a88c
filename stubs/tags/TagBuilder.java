// Stands in for the measurement SDK's property bundle builder: values by name, and the names set.
package tags;

import java.util.HashMap;
import java.util.Map;

public final class TagBuilder {
    public final Map<String, Object> values = new HashMap<>();
    public final Map<String, Boolean> flags = new HashMap<>();

    public final TagBuilder copy() {
        TagBuilder copy = new TagBuilder();
        copy.values.putAll(values);
        copy.flags.putAll(flags);
        return copy;
    }

    public final void set(String name, Object value) {
        values.put(name, value);
    }
}
