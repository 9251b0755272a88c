/*
 * Turns touches on the custom scroll bar into scroll positions. Down and move events map the
 * finger's height to an item index and jump the fragment's grid there. Up and cancel events end
 * the drag and may start a page load. The fragment is reached through the bar's scroll listener,
 * which must be a TaggedHandler whose target is a BaseHomeFragment, or the cast throws.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import app.home.BaseHomeFragment;
import app.home.InfiniteScrollListener;
import app.internal.TaggedHandler;

import com.welrator.camouflageskins.libs.myfastscroll.MyScrollBar;

/**
 * Touch listener of MyScrollBar (kind 1): dragging moves the handle and scrolls the grid of the
 * fragment behind the bar's events listener to the same fraction of its items; on release the
 * page under the handle is requested when its items are not held yet.
 */
public final class ScrollBarTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MyScrollBar bar;

    public ScrollBarTouchListener(int kind, MyScrollBar bar) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MyScrollBar bar = this.bar;
        // Returning false leaves the touch to the view when there are no items or no listener.
        if (bar.empty || bar.scrollListener == null) {
            return false;
        }
        BaseHomeFragment home = (BaseHomeFragment) ((TaggedHandler) bar.scrollListener).target;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int handleHeight = bar.handle.getHeight();
            // The handle's centre follows the finger, so the usable travel is the bar height minus
            // the handle height, and Math.max keeps the divisor at least 1. Example: a bar of 1000
            // with a handle of 100 at y 550 gives (550 - 50) / 900 ≈ 0.556.
            float fraction = (event.getY() - handleHeight / 2f) / Math.max(1, bar.getHeight() - handleHeight);
            fraction = Math.max(0f, Math.min(1f, fraction));
            // A reversed bar has the first item at its bottom.
            if (bar.reverse) {
                fraction = 1f - fraction;
            }
            // With 60 items, 0.556 gives index 33, or 26 when reversed. A fraction of exactly 1
            // would give 60, so it is clamped to 59.
            int pos = Math.min(bar.itemsCount - 1, (int) (fraction * bar.itemsCount));
            bar.setDragging(true);
            if (bar.indicator != null) {
                bar.indicator.textView.setText(String.valueOf(pos + 1));
                bar.indicator.setVisibility(View.VISIBLE);
            }
            bar.scrollHelper.setHandlePosition(fraction, bar.reverse);
            home.firstVisiblePos = pos;
            home.gridLayoutManager.scrollToPositionWithOffset(pos, 0);
            // Consuming the down event keeps the following move and up events coming to this
            // listener.
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            bar.setDragging(false);
            if (bar.indicator != null) {
                bar.indicator.setVisibility(View.INVISIBLE);
            }
            int pos = home.firstVisiblePos;
            // The list skipped its scroll updates during the drag: refresh is allowed only at the top.
            home.swipeRefresh.setEnabled(pos == 0);
            // A request starts only when no load is already in flight and the position is missing
            // from the adapter's items, so releasing over a loaded page starts nothing.
            if (!InfiniteScrollListener.loading && home.skinAdapter.items.indexOfKey(pos) < 0) {
                bar.setLoading(true);
                home.loadData(pos, false);
            }
            return true;
        }
        return false;
    }
}
