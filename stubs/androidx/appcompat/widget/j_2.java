// Stands in for a shrunk Runnable R8 merged from small library lambdas: 2 and 3 are the activity
// recreator's token hand-over and unregistering, 6 runs a Room task into its future.
package androidx.appcompat.widget;

import android.app.Application;

import java.util.concurrent.Callable;

import core.RecreateLifecycleCallbacks;
import util.future.BaseFuture;

public final class j_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public j_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.c = kind;
    }

    @Override
    public final void run() {
        switch (c) {
            case 2:
                ((RecreateLifecycleCallbacks) a).currentlyRecreatingToken = b;
                return;
            case 3:
                ((Application) a).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) b);
                return;
            default:
                try {
                    ((BaseFuture) b).set(((Callable) a).call());
                } catch (Throwable t) {
                    ((BaseFuture) b).setException(t);
                }
        }
    }
}
