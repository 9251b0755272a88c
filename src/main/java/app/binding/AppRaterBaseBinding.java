/*
 * Holds the three views of a rating-prompt layout (a card, a prompt view and a linear container)
 * as final public fields of a ViewDataBinding subclass, filled through this constructor.
 */
package app.binding;

import android.view.View;

public abstract class AppRaterBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView appiraterCard;
    @androidx.annotation.NonNull
    public final com.github.stkent.amplify.prompt.DefaultLayoutPromptView promptView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mContainer;

    public AppRaterBaseBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root
        , androidx.cardview.widget.CardView appiraterCard
        , android.widget.LinearLayout container
        , com.github.stkent.amplify.prompt.DefaultLayoutPromptView promptView
    ) {
        // Zero tells ViewDataBinding there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.appiraterCard = appiraterCard;
        this.mContainer = container;
        this.promptView = promptView;
    }
}
