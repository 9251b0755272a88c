// Stand-in for the measurement SDK's activity event task: 0 started, 1 resumed, 2 paused,
// 3 stopped, 4 destroyed.
package com.google.android.gms.internal.measurement;

import android.app.Activity;

public final class ActivityEventTask {
    public final Object listener;
    public final Activity activity;
    public final int event;

    public ActivityEventTask(Object listener, Activity activity, int event) {
        this.listener = listener;
        this.activity = activity;
        this.event = event;
    }
}
