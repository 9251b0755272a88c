// Stands in for the measurement SDK's shrunk property value.
package com.google.android.gms.internal.measurement;

public final class PropertyValue {
    public final Object value;

    public PropertyValue(Object value) {
        this.value = value;
    }
}
