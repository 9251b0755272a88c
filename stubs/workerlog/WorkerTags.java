// Stands in for ConstraintTrackingWorker's log tag (private in the served jar).
package workerlog;

import androidx.work.Logger;

public final class WorkerTags {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr");
}
