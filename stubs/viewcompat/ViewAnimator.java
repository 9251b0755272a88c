// Stands in for ViewPropertyAnimatorCompat: wraps the served one.
package viewcompat;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public final class ViewAnimator {
    public final ViewPropertyAnimatorCompat animator;

    public ViewAnimator(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    public final void alpha(float value) {
        animator.alpha(value);
    }

    public final void cancel() {
        animator.cancel();
    }

    public final void setListener(ViewPropertyAnimatorListener listener) {
        animator.setListener(listener);
    }
}
