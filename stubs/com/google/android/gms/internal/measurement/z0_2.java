// Stand-in for the measurement SDK's activity-created / save-state task (what it was given).
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Bundle;

public final class z0_2 {
    public final Object listener;
    public final Activity activity;
    public final Bundle savedState;
    public final e0_2 receiver;

    public z0_2(Object listener, Bundle savedState, Activity activity) {
        this.listener = listener;
        this.activity = activity;
        this.savedState = savedState;
        this.receiver = null;
    }

    public z0_2(Object listener, Activity activity, e0_2 receiver) {
        this.listener = listener;
        this.activity = activity;
        this.savedState = null;
        this.receiver = receiver;
    }
}
