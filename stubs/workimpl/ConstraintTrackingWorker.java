// Stands in for WorkManager's ConstraintTrackingWorker, whose lock, flag and future are private in
// the served jar: f = lock, g = constraints unmet, h = the worker's result future.
package workimpl;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class ConstraintTrackingWorker extends ListenableWorker implements WorkConstraintsCallback {
    public final Object f = new Object();
    public volatile boolean g;
    public final SettableFuture h = SettableFuture.create();

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.e = params;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        return h;
    }

    // A2B: e = the worker's parameters (handed to the delegate), i = the delegate worker.
    public final WorkerParameters e;
    public ListenableWorker i;

    @Override
    public void onAllConstraintsMet(List<WorkSpec> workSpecs) {
    }

    @Override
    public void onAllConstraintsNotMet(List<WorkSpec> workSpecs) {
        synchronized (f) {
            g = true;
        }
    }
}
