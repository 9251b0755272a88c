// Stands in for ConstraintTrackingWorker's log tag.
package workerlog;

import androidx.work.Logger;

public final class WorkerTags {
    public static final String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
}
