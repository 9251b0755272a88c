// Stands in for the rate-prompt library's event type, with the event the app reports itself.
package feedback;

public interface FeedbackEvent {

    FeedbackEvent USER_GAVE_POSITIVE_FEEDBACK = PromptEvent.USER_GAVE_POSITIVE_FEEDBACK;

    String getKey();
}
