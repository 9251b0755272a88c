// Stand-in for the measurement SDK's set-user-property task (what it was given).
package com.google.android.gms.internal.measurement;

public final class SetUserPropertyTask {
    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean setTimestamp;

    public SetUserPropertyTask(MeasurementClient client, String origin, String name, Object value, boolean setTimestamp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.setTimestamp = setTimestamp;
    }
}
