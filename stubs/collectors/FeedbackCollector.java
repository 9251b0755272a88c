// Stands in for the rate-prompt library's feedback collector: takes the user's answer further.
package collectors;

import android.app.Activity;

import app.cache.DiskCache;
import app.feedback.info.FeedbackInfo;

public interface FeedbackCollector {

    /** True when this collector took the feedback, so later collectors are not asked. */
    boolean collect(Activity activity, FeedbackInfo info, DiskCache cache);
}
