// Stand-in for the ads SDK's flag: m gives its value (the default; nothing overrides flags here).
package com.google.android.gms.internal.ads;

public final class de {
    public final String name;
    public final Object value;

    public de(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
