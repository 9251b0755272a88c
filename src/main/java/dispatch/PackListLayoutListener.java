/*
 * Keeps only the activity and hands every global layout pass to its updateListPadding, so the
 * padding also follows later layout changes.
 */
package dispatch;

import android.view.ViewTreeObserver;

import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;

/**
 * Global layout listener of the pack screen's list: after each layout pass the list's bottom
 * padding is brought in line with the bottom bar and the banner. kind is the shrinker's tag; the
 * pack screen passes 8.
 */
public final class PackListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NorvaTraActivity activity;

    public PackListLayoutListener(int kind, NorvaTraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs after every layout pass, so updateListPadding is called often.
        activity.updateListPadding();
    }
}
