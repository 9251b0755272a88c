// Stands in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks: while the old activity is
// relaunched (below API 28), it stops that activity through ActivityThread once it pauses, so its
// state is saved before it goes.
package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    private Activity activity;
    private boolean stopQueued;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity paused) {
        // Unlike androidx, no check that the paused activity still has the recorded token, and the
        // token is not cleared once the stop is queued.
        if (paused != activity || stopQueued || currentlyRecreatingToken == null) {
            return;
        }
        stopQueued = true;
        Object token = currentlyRecreatingToken;
        ActivityRecreator.mainHandler.postAtFrontOfQueue(() -> {
            try {
                Object thread = ActivityRecreator.mainThreadField.get(paused);
                if (ActivityRecreator.performStopActivity3Params != null) {
                    ActivityRecreator.performStopActivity3Params.invoke(thread, token, false, "AppCompat recreation");
                } else {
                    ActivityRecreator.performStopActivity2Params.invoke(thread, token, false);
                }
            } catch (Throwable ignored) {
            }
        });
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            activity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle state) {
    }

    /**
     * Empty here; androidx marks the activity started on this call, after which a pause no longer
     * queues a stop.
     */
    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
