/*
 * Value type pairing a field name with a map of properties. Equality and hash code use both, so
 * descriptors with the same name but different properties are unequal.
 */
package app.model;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
  @NonNull public final String name;

  @NonNull public final Map<String, Object> properties;

  public FieldDescriptor(@NonNull String name, @NonNull Map<String, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FieldDescriptor)) return false;

    FieldDescriptor other = (FieldDescriptor) o;

    return name.equals(other.name)
        && properties.equals(other.properties);
  }

  @Override
  public final int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

    public static FieldDescriptor ofName(@NonNull String fieldName) {
    // Uses the shared empty map, so the result equals any descriptor with the same name and an
    // empty properties map.
    return new FieldDescriptor(fieldName, Collections.emptyMap());
  }

  @NonNull
  @Override
  public final String toString() {
    // Only the property values are printed, not their keys.
    return "FieldDescriptor{name="
        + name
        + ", properties="
        + properties.values()
        + "}";
  }
}
