package app.dialog;

import android.animation.ValueAnimator;

/**
 * kind 0 starts the shimmer animation and the other kind goes to shimmerLayout. Both are posted to
 * the main-thread handler by ChangeListener kind 2.
 */
public final class ShimmerTask implements Runnable {
    public final int kind;
    public final ChangeListener listener;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                com.facebook.shimmer.e_2 drawable = ((SaveSkinDialog) this.listener.target).binding.shimmerLayout.b;
                ValueAnimator animator = drawable.e;
                if (animator != null) {
                    boolean started = false;
                    if (animator != null && animator.isStarted()) {
                        started = true;
                    }
                    // The animator is not restarted while it runs, nor started while the drawable
                    // has no callback.
                    if (started || drawable.getCallback() == null) {
                        return;
                    }
                    drawable.e.start();
                    return;
                }
                return;
            default:
                ((SaveSkinDialog) this.listener.target).binding.shimmerLayout.b();
                return;
        }
    }

    public ShimmerTask(ChangeListener changeListener, int kind) {
        this.kind = kind;
        this.listener = changeListener;
    }
}
