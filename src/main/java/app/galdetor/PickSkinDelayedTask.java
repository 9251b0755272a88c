package app.galdetor;

import com.welrator.camouflageskins.activity_pick.PickSkinActivity;

/**
 * Work posted to the activity's handler. Types 0 and 1 both refresh every adapter item, and any
 * other type requests a new layout of the recycler view.
 */
public final class PickSkinDelayedTask implements Runnable {
    public final int type;
    public final PickSkinActivity activity;

    public PickSkinDelayedTask(PickSkinActivity pickSkinActivity, int i) {
        this.type = i;
        this.activity = pickSkinActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        PickSkinActivity pickSkinActivity = this.activity;
        switch (i) {
            case 0:
                pickSkinActivity.adapter.refresh(null);
                return;
            case 1:
                pickSkinActivity.adapter.refresh(null);
                return;
            default:
                pickSkinActivity.recyclerView.requestLayout();
                return;
        }
    }
}
