// Stands in for the rate-prompt library's manager: counts events, decides when the prompt shows and
// hands the answer to the collectors.
package feedback;

import android.app.Activity;
import android.content.Context;

import app.cache.DiskCache;
import app.feedback.info.FeedbackInfo;

import collectors.FeedbackCollector;

import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;

import tracking.EventLog;
import tracking.EventTracker;

public final class FeedbackManager implements FeedbackTracker {

    public static FeedbackManager instance;

    public FeedbackCollector[] positiveCollectors = new FeedbackCollector[0];
    public FeedbackCollector[] criticalCollectors = new FeedbackCollector[0];
    public final EventTracker tracker;
    /** Rules per reported event, checked against how often it happened. */
    public final EventLog eventRules;

    public FeedbackManager(Context context) {
        tracker = new EventTracker(new DiskCache(context));
        eventRules = new EventLog(tracker.store, EventLog.COUNT);
    }

    @Override
    public void notifyEvent(FeedbackEvent event) {
        eventRules.record(event.getKey());
    }

    public boolean shouldPrompt() {
        return tracker.allowsPrompt() && eventRules.allows();
    }

    /** Shows the prompt in view when every rule allows it; true when shown. */
    public boolean promptIfReady(Activity activity, DefaultLayoutPromptView view) {
        if (!shouldPrompt()) return false;
        view.show(activity, this);
        return true;
    }

    /** Records the answer, then asks the collectors for it in turn until one takes it. */
    public void collect(Activity activity, boolean positive) {
        notifyEvent(positive ? PromptEvent.USER_GAVE_POSITIVE_FEEDBACK : PromptEvent.USER_GAVE_CRITICAL_FEEDBACK);
        FeedbackInfo info = new FeedbackInfo(activity);
        for (FeedbackCollector collector : positive ? positiveCollectors : criticalCollectors) {
            if (collector.collect(activity, info, tracker.store)) return;
        }
    }
}
