// Stand-in for a shrunk ads SDK result (kept as given).
package com.google.android.gms.internal.ads;

public final class AdResult {
    public final Object value;

    public AdResult(Object value) {
        this.value = value;
    }
}
