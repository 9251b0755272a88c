/*
 * Turns a layout change of the scroll bar into a call to MyScrollBar.attachIndicator, using the
 * bar and indicator captured at construction.
 */
package fastscroll;

import android.view.View;

import com.welrator.camouflageskins.libs.myfastscroll.MyScrollBar;

/**
 * Sets the indicator up on the bar's first layout, when the bar was not laid out yet at
 * setIndicator.
 */
public final class IndicatorLayoutListener implements View.OnLayoutChangeListener {
    public final MyScrollBar bar;
    public final ScrollIndicator indicator;

    public IndicatorLayoutListener(MyScrollBar bar, ScrollIndicator indicator) {
        this.bar = bar;
        this.indicator = indicator;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Called on every layout change this listener receives; the reported bounds are not used.
        MyScrollBar.attachIndicator(bar, indicator);
    }
}
