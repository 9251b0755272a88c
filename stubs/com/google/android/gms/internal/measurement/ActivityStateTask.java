// Stand-in for the measurement SDK's activity-created / save-state task (what it was given).
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityStateTask {
    public final Object listener;
    public final Activity activity;
    public final Bundle savedState;
    public final BundleReceiver receiver;

    public ActivityStateTask(Object listener, Bundle savedState, Activity activity) {
        this.listener = listener;
        this.activity = activity;
        this.savedState = savedState;
        this.receiver = null;
    }

    public ActivityStateTask(Object listener, Activity activity, BundleReceiver receiver) {
        this.listener = listener;
        this.activity = activity;
        this.savedState = null;
        this.receiver = receiver;
    }
}
