// Stands in for the rate-prompt library's entry point that events are reported to.
package feedback;

public interface FeedbackTracker {

    /** The manager App.onCreate set up. */
    static FeedbackTracker getInstance() {
        return FeedbackManager.instance;
    }

    void notifyEvent(FeedbackEvent event);
}
