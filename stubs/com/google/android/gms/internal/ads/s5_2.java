// Stand-in for a shrunk ads SDK result (kept as given).
package com.google.android.gms.internal.ads;

public final class s5_2 {
    public final Object value;

    public s5_2(Object value) {
        this.value = value;
    }
}
