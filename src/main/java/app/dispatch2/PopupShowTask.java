/*
 * Runnable bound to one DelegateImpl. Kind 0 flushes menu invalidations batched in a bit mask and
 * resets that batch. Any other kind shows the action mode popup, then either fades the view in or
 * shows it at full alpha at once.
 */
package app.dispatch2;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Kind 0 applies pending panel menu invalidations; other kinds show the action mode popup,
 * fading it in when the sub-decor is installed and laid out.
 */
public final class PopupShowTask implements Runnable {

    public final int kind;
    public final DelegateImpl delegate;

    public PopupShowTask(DelegateImpl delegateImpl, int kind) {
        this.kind = kind;
        this.delegate = delegateImpl;
    }

    @Override
    public final void run() {
        int fadeIn;
        int kind = this.kind;
        DelegateImpl delegateImpl = this.delegate;
        switch (kind) {
            case 0:
                // Each set bit triggers invalidation of its feature id, 0 or 108, as mapped here.
                if ((delegateImpl.invalidatePanelFeatures & 1) != 0) {
                    delegateImpl.invalidatePanelMenu(0);
                }
                if ((delegateImpl.invalidatePanelFeatures & 4096) != 0) {
                    delegateImpl.invalidatePanelMenu(108);
                }
                // Both fields are reset after the flush, so bits handled here are not processed a
                // second time.
                delegateImpl.invalidatePanelPosted = false;
                delegateImpl.invalidatePanelFeatures = 0;
                break;
            default:
                delegateImpl.actionModePopup.showAtLocation(delegateImpl.actionModeView, 55, 0, 0);
                ViewPropertyAnimatorCompat fadeAnimator = delegateImpl.fadeAnimator;
                // A fade still running is cancelled so two animators never drive the same view's
                // alpha.
                if (fadeAnimator != null) {
                    fadeAnimator.cancel();
                }
                // The fade runs only when the sub-decor is installed, non-null and laid out; in
                // every other case the view becomes visible immediately.
                if (!delegateImpl.subDecorInstalled) {
                    fadeIn = 0;
                } else {
                    ViewGroup viewGroup = delegateImpl.subDecor;
                    if (viewGroup != null) {
                        fadeIn = ViewCompat.isLaidOut(viewGroup) ? 1 : 0;
                    } else {
                        fadeIn = 0;
                    }
                }
                if (fadeIn != 0) {
                    delegateImpl.actionModeView.setAlpha(0.0f);
                    ViewPropertyAnimatorCompat animator = ViewCompat.animate(delegateImpl.actionModeView);
                    animator.alpha(1.0f);
                    delegateImpl.fadeAnimator = animator;
                    // The end listener is given this task as its target.
                    animator.setListener(new AnimationEndListener(0, this));
                } else {
                    delegateImpl.actionModeView.setAlpha(1.0f);
                    delegateImpl.actionModeView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
