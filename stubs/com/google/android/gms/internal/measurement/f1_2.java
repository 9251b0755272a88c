// Stand-in for the measurement SDK's client: b takes a task for the measurement service; with no
// service here the tasks are kept in memory.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class f1_2 {
    public final List<Object> tasks = new ArrayList<>();

    public synchronized void b(Object task) {
        tasks.add(task);
    }
}
