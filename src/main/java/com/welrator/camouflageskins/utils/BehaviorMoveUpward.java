/*
 * A CoordinatorLayout behavior that lifts its child above a Snackbar while one is shown. When the
 * Snackbar is removed, it animates the child back to zero offset.
 */
package com.welrator.camouflageskins.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class BehaviorMoveUpward extends CoordinatorLayout.Behavior {

    public boolean isMoved = false;

    public BehaviorMoveUpward() {}

    public BehaviorMoveUpward(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public final void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        child.animate()
                .translationY(0)
                .start();
        isMoved = false;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // The first change seen at zero translation only sets the flag. Later changes place the
        // child at min(0, snackbar translation minus height). For example, a 120-pixel Snackbar at
        // translation 0 lifts the child to -120, while at translation 150 the result 30 clamps to
        // 0.
        if(!isMoved && dependency.getTranslationY() == 0) {
            isMoved = true;
        } else {
            isMoved = true;
            float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
            child.setTranslationY(translationY);
        }

        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }
}
