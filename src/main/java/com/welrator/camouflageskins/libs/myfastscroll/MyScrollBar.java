/*
 * Fast scroll bar for a list: a thin track with a handle centred on it, plus an optional
 * ScrollIndicator bubble added to the parent view. On each layout the item count decides whether
 * track and handle show, and setAdapterScrollPos turns an adapter position into a fraction that
 * scrollHelper uses to place the handle. Setters called before the view is attached are queued in
 * pendingActions and run once on attach, when touch handling is also installed. Indicator setup
 * waits until the bar has been laid out, because it needs the handle's measured width.
 */
package com.welrator.camouflageskins.libs.myfastscroll;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.internal.TaggedHandler;

import app.home.BaseHomeFragment;

import com.google.android.gms.internal.ads.MixedBuilder;
import com.google.android.gms.internal.measurement.DisplayUnits;
import com.welrator.camouflageskins.R;

import tasks.TaggedRunnable;

import java.util.ArrayList;

import touch.ScrollBarTouchListener;

import fastscroll.IndicatorLayoutListener;
import fastscroll.ScrollEventsListener;
import fastscroll.ScrollHandle;
import fastscroll.ScrollIndicator;

public class MyScrollBar extends RelativeLayout {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Receives the handle position as a fraction of the item count, together with the reverse
     * flag.
     */
    public final MixedBuilder scrollHelper;
    /**
     * Handle height in dp.
     */
    public final int defaultSize = 36;
    /**
     * Runnables queued before attachment; onAttachedToWindow runs them and then empties the list.
     */
    public final ArrayList pendingActions;
    public boolean dragging;
    public boolean empty;
    public boolean reverse;
    public ScrollEventsListener scrollListener;
    public View track;
    public ScrollHandle handle;
    public boolean rightToLeft = false;
    /**
     * Set in onAttachedToWindow; while false, setBarThickness queues its change instead of
     * applying it.
     */
    public boolean attached = false;
    public ScrollIndicator indicator;
    public IndicatorLayoutListener layoutChangeListener;
    /**
     * A count of 0 or less hides both track and handle on the next layout.
     */
    public int itemsCount = 0;
    public int handleColor;
    public boolean hideTrack = false;
    /**
     * While true, setAdapterScrollPos ignores position updates.
     */
    public boolean loading = false;

    public MyScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        pendingActions = new ArrayList<>();
        scrollHelper = new MixedBuilder(this);
        dragging = false;
        reverse = false;
        empty = false;
        // handle and indicator are still null here, so only the flag is stored.
        setRightToLeft(context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        track = new View(context);
        // Track is 2dp wide, as tall as the bar and horizontally centred.
        LayoutParams trackParams = new LayoutParams(DisplayUnits.dpToPx(this, 2), LayoutParams.MATCH_PARENT);
        trackParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        track.setLayoutParams(trackParams);
        track.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        track.setAlpha(0.8f);
        addView(track);
        handle = new ScrollHandle(context);
        // Handle is 9dp wide and defaultSize (36dp) tall.
        LayoutParams handleParams = new LayoutParams(DisplayUnits.dpToPx(this, 9), DisplayUnits.dpToPx(this, defaultSize));
        handleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        handle.setLayoutParams(handleParams);
        // handleColor is kept to tint the indicator background in setupIndicator.
        handleColor = ContextCompat.getColor(context, R.color.colorPrimary);
        handle.setBackgroundColor(handleColor);
        handle.setBackgroundResource(R.drawable.bg_btn_download);
        addView(handle);
    }

    /**
     * Sets up the indicator, then removes the bar's waiting layout-change listener so it does not
     * fire again.
     */
    public static void attachIndicator(MyScrollBar bar, ScrollIndicator myIndicator) {
        bar.setupIndicator(myIndicator);
        bar.removeOnLayoutChangeListener(bar.layoutChangeListener);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Touch handling (tag 1) is installed only once the bar is attached.
        setOnTouchListener(new ScrollBarTouchListener(1, this));

        // Runs actions queued by setters that were called before attachment, such as
        // setBarThickness, once: a later attach must not undo changes made since.
        for (Runnable runnable : (ArrayList<Runnable>) pendingActions) {
            runnable.run();
        }
        pendingActions.clear();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // With no items, both track and handle are GONE. hideTrack only makes the track
        // INVISIBLE, which keeps its space, and the handle stays visible.
        if (itemsCount <= 0) {
            empty = true;
            track.setVisibility(View.GONE);
            handle.setVisibility(View.GONE);
        } else {
            empty = false;
            if (!hideTrack) {
                track.setVisibility(View.VISIBLE);
            } else {
                track.setVisibility(View.INVISIBLE);
            }
            handle.setVisibility(View.VISIBLE);
        }
        // On a changed layout the listener's target fragment moves its bar to its first visible
        // position. This expects the listener to be a TaggedHandler whose target is a
        // BaseHomeFragment; any other listener type fails the casts.
        if (changed && scrollListener != null) {
            ((BaseHomeFragment) ((TaggedHandler) scrollListener).target).fastScrollBar.setAdapterScrollPos(((BaseHomeFragment) ((TaggedHandler) scrollListener).target).firstVisiblePos);
        }
    }

    /**
     * Example: position 25 with 100 items gives 0.25. A zero count is skipped, which also avoids
     * dividing by zero.
     */
    public void setAdapterScrollPos(int position) {
        if (!loading && itemsCount > 0) {
            scrollHelper.setHandlePosition((float) position / (float) itemsCount, reverse);
        }
    }

    /**
     * Thickness is in pixels and becomes the track width; before attachment it is queued as a
     * TaggedRunnable (tag 2).
     */
    public void setBarThickness(int thickness) {
        if (!attached) {
            pendingActions.add(new TaggedRunnable(this, thickness, 2));
            return;
        }
        LayoutParams trackParams = (LayoutParams)track.getLayoutParams();
        trackParams.width = thickness;
        track.setLayoutParams(trackParams);
    }

    /**
     * When ViewCompat.isLaidOut(this) is false, setup waits for a layout change. Any earlier waiting
     * listener is removed first, so only the latest indicator is pending.
     */
    public void setIndicator(ScrollIndicator myIndicator) {
        if (ViewCompat.isLaidOut(this)) {
            setupIndicator(myIndicator);
        } else {
            removeOnLayoutChangeListener(layoutChangeListener);
            addOnLayoutChangeListener(layoutChangeListener = new IndicatorLayoutListener(this, myIndicator));
        }
    }

    /**
     * Needs a laid-out handle, since its width feeds the edge margin. For example, a 27px handle
     * at density 3 gives 27 + 90 = 117px. The background drawable must be a GradientDrawable for
     * the tint cast, and the bar must have a parent ViewGroup to receive the indicator.
     */
    private void setupIndicator(ScrollIndicator myIndicator) {
        indicator = myIndicator;
        indicator.setRTL(rightToLeft);
        int indicatorSidePadding = DisplayUnits.dpToPx(myIndicator, 10);
        DisplayUnits.dpToPx(myIndicator, 80);
        int indicatorEndPadding = DisplayUnits.dpToPx(myIndicator, 30);
        myIndicator.edgeMargin = handle.getWidth() + indicatorEndPadding;

        int indicatorBgRes = myIndicator.leftSide ? R.drawable.indicator_ltr : R.drawable.indicator;
        Drawable indicatorBg = AppCompatResources.getDrawable(myIndicator.context, indicatorBgRes);
        ViewCompat.setBackground(myIndicator, indicatorBg);

        FrameLayout.LayoutParams indicatorLayoutParams = new FrameLayout.LayoutParams(0, 0);
        if (myIndicator.leftSide) {
            indicatorLayoutParams.setMargins(myIndicator.edgeMargin, 0, 0, 0);
        } else {
            indicatorLayoutParams.setMargins(0, 0, myIndicator.edgeMargin, 0);
        }
        TextView textView = myIndicator.textView;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, myIndicator.getTextSize());
        LayoutParams textViewLayoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Puts 10dp of space on each side of the indicator text.
        textViewLayoutParams.setMargins(indicatorSidePadding, indicatorSidePadding, indicatorSidePadding, indicatorSidePadding);
        myIndicator.addView(textView, textViewLayoutParams);
        ((GradientDrawable) myIndicator.getBackground()).setColor(handleColor);

        if (myIndicator.leftSide) {
            indicatorLayoutParams.gravity = Gravity.LEFT;
        } else {
            indicatorLayoutParams.gravity = Gravity.RIGHT;
        }

        indicatorLayoutParams.width = LayoutParams.WRAP_CONTENT;
        indicatorLayoutParams.height = LayoutParams.WRAP_CONTENT;
        ((ViewGroup) getParent()).addView(myIndicator, indicatorLayoutParams);
        myIndicator.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Also re-applies the indicator's edge margin on the side it now shows on, so a direction
     * change moves the bubble.
     */
    public void setRightToLeft(boolean rtl) {
        rightToLeft = rtl;
        if (handle != null) {
            handle.setRightToLeft(rtl);
        }
        if (indicator != null) {
            indicator.setRTL(rightToLeft);
            ScrollIndicator localIndicator = indicator;
            FrameLayout.LayoutParams indicatorLayoutParams = (FrameLayout.LayoutParams) localIndicator.getLayoutParams();
            if (localIndicator.leftSide) {
                indicatorLayoutParams.setMargins(localIndicator.edgeMargin, 0, 0, 0);
            } else {
                indicatorLayoutParams.setMargins(0, 0, localIndicator.edgeMargin, 0);
            }
            localIndicator.setLayoutParams(indicatorLayoutParams);
        }
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public void setDragging(boolean isDragging) {
        dragging = isDragging;
    }

    public void setHideHandleTrack(boolean hide) {
        hideTrack = hide;
    }

    public void setItemsCount(int count) {
        itemsCount = count;
        // onLayout shows the track and handle from the count
        requestLayout();
    }

    public void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    public void setOnEventsListener(ScrollEventsListener listener) {
        scrollListener = listener;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }
}
