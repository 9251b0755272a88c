// Stand-in for the measurement SDK's set-user-property task (what it was given).
package com.google.android.gms.internal.measurement;

public final class y0_2 {
    public final f1_2 client;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean setTimestamp;

    public y0_2(f1_2 client, String origin, String name, Object value, boolean setTimestamp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.setTimestamp = setTimestamp;
    }
}
