// Stands in for the rate-prompt library's rule that ends the prompt once the user gave positive
// feedback.
package rules;

public final class PositiveFeedbackRule extends ThresholdRule {

    public PositiveFeedbackRule() {
        super(0);
    }

    /** The value is how often the user gave positive feedback. */
    @Override
    public boolean accept(long count) {
        return count == 0;
    }

    @Override
    public String getDescription() {
        return "PositiveFeedbackRule: no positive feedback given yet";
    }
}
