/*
 * Work that PickSkinObserver posts to the activity's handler so it runs after the current callback
 * returns: a full adapter refresh for types 0 and 1, or a relayout of the list for any other type.
 */
package app.galdetor;

import com.welrator.camouflageskins.activity_pick.PickSkinActivity;

public final class PickSkinDelayedTask implements Runnable {
    public final int type;
    public final PickSkinActivity activity;

    public PickSkinDelayedTask(PickSkinActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Types 0 and 1 do the same thing here and differ only in which observer path posted them.
        switch (type) {
            case 0:
                activity.adapter.refresh(null);
                return;
            case 1:
                activity.adapter.refresh(null);
                return;
            default:
                activity.recyclerView.requestLayout();
                return;
        }
    }
}
