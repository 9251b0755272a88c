// Stands in for the side sheet's settling tracker (private in the served jar): while its drag
// helper still moves the view it runs again on the next frame (MixedTasks kind 8); then the
// behavior takes the target state.
package sidesheet;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetState {
    public final SideSheetBehavior behavior;
    public final ViewDragHelper dragHelper;
    public final View view;
    public final int targetState;
    public boolean waitForAction;

    public SheetState(SideSheetBehavior behavior, ViewDragHelper dragHelper, View view, int targetState) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
        this.view = view;
        this.targetState = targetState;
    }

    public void settle(View view) {
        waitForAction = true;
        ViewCompat.postOnAnimation(view, new androidx.activity.MixedTasks(8, this));
    }

    public void finish(SideSheetBehavior behavior) {
        behavior.setState(targetState);
    }
}
