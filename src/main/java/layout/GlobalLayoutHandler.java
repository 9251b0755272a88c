/*
 * Estimates how many grid items one screen needs from the first child's height and the span count.
 * It resizes the fragment's recycled pools only when that estimate changes.
 */
package layout;

import android.view.View;
import android.view.ViewTreeObserver;

import app.home.BaseHomeFragment;

/**
 * Global layout listener of a grid fragment's list (kind 5): once items are laid out it sets
 * itemsPerPage to the items that fit on the screen (plus a row at each edge), and resizes the
 * recycled view pools to it.
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final BaseHomeFragment home;

    public GlobalLayoutHandler(int kind, BaseHomeFragment home) {
        this.kind = kind;
        this.home = home;
    }

    @Override
    public void onGlobalLayout() {
        View first = home.gridLayoutManager.getChildAt(0);
        // No child, or a zero-height child, means no rows are laid out yet; the division below
        // needs a non-zero height.
        if (first == null || first.getHeight() == 0) {
            return;
        }
        // A 1000 px list with 300 px items and 3 spans gives (3 + 2) * 3 = 15.
        int perPage = (home.recyclerView.getHeight() / first.getHeight() + 2) * home.gridLayoutManager.getSpanCount();
        if (perPage != home.itemsPerPage) {
            home.itemsPerPage = perPage;
            home.updateRecycledPools();
        }
    }
}
