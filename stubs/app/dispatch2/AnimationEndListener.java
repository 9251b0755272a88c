// Stands in for AppCompatDelegateImpl's action mode fade listener: shows the view at the start and
// leaves it opaque with the animator cleared at the end.
package app.dispatch2;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class AnimationEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final PopupShowTask task;

    public AnimationEndListener(int kind, PopupShowTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void onAnimationStart(View view) {
        task.delegate.actionModeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        DelegateImpl delegate = task.delegate;
        delegate.actionModeView.setAlpha(1.0f);
        delegate.fadeAnimator.setListener(null);
        delegate.fadeAnimator = null;
    }
}
