// Stands in for the rate-prompt library's listener of prompt view states.
package app.model2;

public interface PromptStateListener {

    void onStateChanged(Labeled state);
}
