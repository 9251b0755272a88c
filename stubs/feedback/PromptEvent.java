// Stands in for the rate-prompt library's prompt answers.
package feedback;

public enum PromptEvent implements FeedbackEvent {
    USER_GAVE_POSITIVE_FEEDBACK,
    USER_GAVE_CRITICAL_FEEDBACK;

    @Override
    public String getKey() {
        return name();
    }
}
