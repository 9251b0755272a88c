// Stands in for the rate-prompt library's prompt view states.
package app.prompt;

import app.model2.Labeled;

public enum PromptState implements Labeled {
    PROMPT_SHOWN,
    PROMPT_DISMISSED;

    @Override
    public String label() {
        return name();
    }
}
