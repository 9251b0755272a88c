package norvatra.callbacks;

import android.view.View;

import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;

/**
 * Runnables posted on mainHandler, so removeCallbacksAndMessages(null) cancels any that are still
 * pending. Modes 0 and above 2 reload the adapter, 1 calls creatingPack.set(true), and 2 shows the
 * progress bar.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final NorvaTraActivity activity;

    public DelayedTask(NorvaTraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        NorvaTraActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.adapter.refresh(null);
                return;
            }
            case 1: {
                activity.viewModel.creatingPack.set(true);
                return;
            }
            case 2: {
                activity.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                activity.adapter.refresh(null);
            }
        }
    }
}
