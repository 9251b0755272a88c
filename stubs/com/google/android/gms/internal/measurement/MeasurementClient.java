// Stand-in for the measurement SDK's client: enqueue takes a task for the measurement service; with no
// service here the tasks are kept in memory.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementClient {
    public final List<Object> tasks = new ArrayList<>();

    public synchronized void enqueue(Object task) {
        tasks.add(task);
    }
}
