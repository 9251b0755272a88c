// Stands in for the rate-prompt library's prompt view: asks whether the user enjoys the app and
// hands the answer to the FeedbackManager.
package com.github.stkent.amplify.prompt;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model2.Labeled;
import app.model2.PromptStateListener;
import app.prompt.PromptState;

import feedback.FeedbackManager;

import java.util.ArrayList;
import java.util.List;

public class DefaultLayoutPromptView extends LinearLayout {

    public final List<PromptStateListener> listeners = new ArrayList<>();
    public final TextView question;
    public final Button yesButton;
    public final Button noButton;

    public DefaultLayoutPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        question = new TextView(context);
        question.setText("Enjoying the app?");
        addView(question);
        LinearLayout buttons = new LinearLayout(context);
        yesButton = new Button(context);
        yesButton.setText("Yes, rate it");
        noButton = new Button(context);
        noButton.setText("No, send feedback");
        buttons.addView(yesButton);
        buttons.addView(noButton);
        addView(buttons);
        setVisibility(GONE);
    }

    public void addStateListener(PromptStateListener listener) {
        listeners.add(listener);
    }

    public void show(Activity activity, FeedbackManager manager) {
        yesButton.setOnClickListener(v -> answer(activity, manager, true));
        noButton.setOnClickListener(v -> answer(activity, manager, false));
        setVisibility(VISIBLE);
        notifyState(PromptState.PROMPT_SHOWN);
    }

    /**
     * This stub hides the prompt and hands the first answer straight to the manager, whereas the
     * library's prompt first asks a follow-up question (rate the app, or send feedback).
     */
    private void answer(Activity activity, FeedbackManager manager, boolean positive) {
        setVisibility(GONE);
        notifyState(PromptState.PROMPT_DISMISSED);
        manager.collect(activity, positive);
    }

    private void notifyState(Labeled state) {
        for (PromptStateListener listener : listeners) listener.onStateChanged(state);
    }
}
