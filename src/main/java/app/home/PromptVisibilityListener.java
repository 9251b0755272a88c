/*
 * Shows the prompt card when the state becomes PROMPT_SHOWN, and hides it with GONE on
 * PROMPT_DISMISSED so it takes no layout space. States are compared by reference, and any other
 * state leaves visibility unchanged.
 */
package app.home;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.model2.Labeled;
import app.model2.PromptStateListener;
import app.prompt.PromptState;

public final class PromptVisibilityListener implements PromptStateListener {

    public final CardView promptCard;

    @Override
    public final void onStateChanged(Labeled state) {
        if (state == PromptState.PROMPT_SHOWN) {
            promptCard.setVisibility(View.VISIBLE);
            return;
        }
        if (state == PromptState.PROMPT_DISMISSED) {
            promptCard.setVisibility(View.GONE);
        }
    }

    public PromptVisibilityListener(CardView promptCard) {
        this.promptCard = promptCard;
    }
}
