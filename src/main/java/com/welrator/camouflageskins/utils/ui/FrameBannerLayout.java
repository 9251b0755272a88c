/*
 * Lays out like a plain FrameLayout, then calls an optional HeightChangeListener after each layout
 * pass whose changed flag is set.
 */
package com.welrator.camouflageskins.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import appbar.listeners.HeightChangeListener;

public class FrameBannerLayout extends FrameLayout {

    public HeightChangeListener heightChangeListener;

    public FrameBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeightChangeListener(HeightChangeListener listener) {
        heightChangeListener = listener;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super runs first, so the listener is called only after the children have been laid out.
        super.onLayout(changed, left, top, right, bottom);

        if (heightChangeListener != null && changed) {
            heightChangeListener.onHeightChanged();
        }
    }
}
