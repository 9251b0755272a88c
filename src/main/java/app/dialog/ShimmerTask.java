package app.dialog;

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
                // startShimmer leaves a running animator alone and does not start it while the
                // drawable has no callback.
                ((SaveSkinDialog) this.listener.target).binding.shimmerLayout.startShimmer();
                return;
            default:
                ((SaveSkinDialog) this.listener.target).binding.shimmerLayout.stopShimmer();
                return;
        }
    }

    public ShimmerTask(ChangeListener changeListener, int kind) {
        this.kind = kind;
        this.listener = changeListener;
    }
}
