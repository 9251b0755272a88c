// Stands in for ConstraintTrackingWorker's log tag under the name MixedTasks uses (the same tag).
package workers;

import workerlog.WorkerTags;

public final class WorkTags {
    public static final String TAG = WorkerTags.tag;
}
