// Stands in for WorkManager's ConstraintTrackingWorker, whose lock, flag, future, parameters and
// delegate are private in the served jar.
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
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture future = SettableFuture.create();

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.workerParameters = params;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        // The future is returned without any work being started, unlike ConstraintTrackingWorker,
        // which first sets up and runs the delegate on its background executor.
        return future;
    }

    // The parameters are handed on to the delegate worker.
    public final WorkerParameters workerParameters;
    public ListenableWorker delegate;

    @Override
    public void onAllConstraintsMet(List<WorkSpec> workSpecs) {
    }

    @Override
    public void onAllConstraintsNotMet(List<WorkSpec> workSpecs) {
        synchronized (lock) {
            areConstraintsUnmet = true;
        }
    }
}
