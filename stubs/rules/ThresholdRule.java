// Stands in for the rate-prompt library's threshold rule: the tracked value must reach a minimum.
package rules;

public class ThresholdRule {

    public final long threshold;

    public ThresholdRule(long threshold) {
        this.threshold = threshold;
    }

    /** True when the prompt may show for this tracked value. */
    public boolean accept(long value) {
        return value >= threshold;
    }

    public String getDescription() {
        return "ThresholdRule with a minimum of " + threshold;
    }
}
