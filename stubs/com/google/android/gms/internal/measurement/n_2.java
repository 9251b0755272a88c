// Stands in for the measurement SDK's shrunk property value.
package com.google.android.gms.internal.measurement;

public final class n_2 {
    public final Object a;

    public n_2(Object value) {
        this.a = value;
    }
}
