/*
 * Sizes the favourites list's recycled-view pool from the real layout. Each global layout pass
 * measures the first laid-out child and works out how many items cover the list. It hands that
 * count to the fragment, which rebuilds its pools only when the count changes.
 */
package callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

import app.favorites.FavoritesFragment;

/**
 * Global layout listener of the favourites list (kind 6): once items are laid out it sets the
 * pool size to the items that fit on the screen (plus a row at each edge).
 */
public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final FavoritesFragment fragment;

    public LayoutCallback(int kind, FavoritesFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // With no child, or a child of zero height, nothing can be measured yet, so the method
        // returns and waits for a later layout pass instead of dividing by zero.
        View first = fragment.layoutManager.getChildAt(0);
        if (first == null || first.getHeight() == 0) {
            return;
        }
        // Integer division counts only whole rows, and two more rows are added. A 1000 px list
        // with 200 px items in 3 columns gives (5 + 2) * 3 = 21.
        int visible = (fragment.recyclerView.getHeight() / first.getHeight() + 2) * fragment.layoutManager.getSpanCount();
        // Comparing first stops repeated layout passes from rebuilding the pools every time.
        if (visible != fragment.poolSize) {
            fragment.poolSize = visible;
            fragment.updateRecycledPools();
        }
    }
}
