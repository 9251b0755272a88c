/*
 * Scroll listener that keeps the fast scroll bar and swipe refresh in step with the first visible
 * row, and requests pages ahead of the scroll direction. Requests go through loadDown or loadUp to
 * the fragment's ViewModel. The static loading flag, shared with the fragment and HomeObserver,
 * lets no new request through until something clears it. Requests are made only while connected,
 * and at most once per change of the leading edge row.
 */
package app.home;

import android.content.res.Configuration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.grid.SkinAdapter;
import app.skins3.LoadType;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.adapters.CustomGridLayoutManager;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

public final class InfiniteScrollListener extends OnScrollListener {

    /**
     * Static, so it is shared by every instance. It starts true, so no scroll request is made
     * until something sets it false.
     */
    public static boolean loading = true;
    public SkinAdapter adapter;
    public int adapterSize;
    public final BaseHomeFragment home;
    public int lastEndPos;
    public int lastStartPos;
    public final int spanCount;
    public int preloadCount;
    public final GridLayoutManager layoutManager;

    public InfiniteScrollListener(BaseHomeFragment home, CustomGridLayoutManager layoutManager,
                           int spanCount, int orientation) {
        super();
        this.home = home;
        this.preloadCount = 15;
        adapterSize = 0;
        this.lastEndPos = -1;
        this.lastStartPos = -1;
        this.layoutManager = layoutManager;
        this.spanCount = spanCount;

        // preloadCount is a number of rows ahead times the span count: 15 rows in portrait, 10
        // otherwise. Example: 3 columns in portrait give 45 positions.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            preloadCount = spanCount * 15;
        } else {
            preloadCount = spanCount * 10;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
        int lastVisible = this.layoutManager.findLastVisibleItemPosition();

        // The position is not pushed to the bar while it is being dragged. Swipe refresh is
        // enabled only when the first visible row is 0.
        if (home.firstVisiblePos != firstVisible &&
                !home.fastScrollBar.dragging) {
            home.firstVisiblePos = firstVisible;
            home.fastScrollBar.setAdapterScrollPos(firstVisible);
            if (home.swipeRefresh.isEnabled() != (firstVisible == 0))
                home.swipeRefresh.setEnabled((firstVisible == 0));
        }

        // Do not continue if cache is disabled
        if (!App.connectivityReceiver.connected)
            return;

        if (dy > 0) {
            // Check for scroll down
            if (this.lastEndPos != lastVisible) {
                this.lastEndPos = lastVisible;

                this.adapterSize = this.adapter.items.size();
                // Scrolling down, the target is preloadCount past the last visible row, and the
                // request starts spanCount - 1 earlier. Example: last visible 20, preload 45 and
                // span 3 give endPos 65 and startPos 63.
                int endPos = this.lastEndPos + preloadCount;
                int startPos = endPos - (this.spanCount - 1);
                // Checked in order: a gap reported by isMissing at the target; then the last
                // visible row itself not held, which loads from firstVisible; then, once at least
                // 50 items are held, the target key absent while still below totalCount.
                if (!InfiniteScrollListener.loading && this.adapter.isMissing(endPos)) {
                    loadDown(startPos);
                    loading = true;
                } else if (!InfiniteScrollListener.loading &&
                        this.adapter.items.indexOfKey(this.lastEndPos) < 0) {
                    loadDown(firstVisible);
                    loading = true;
                } else if (!InfiniteScrollListener.loading && endPos < this.adapter.totalCount &&
                        this.adapterSize >= 50 &&
                        this.adapter.items.indexOfKey(endPos) < 0) {
                    loadDown(startPos);
                    loading = true;
                }
            }
        } else if (dy < 0) {
            // Check for scroll up
            if (this.lastStartPos != firstVisible) {
                this.lastStartPos = firstVisible;
                // Scrolling up mirrors this: the target is preloadCount before firstVisible, and
                // the request starts spanCount - 1 later. Example: first visible 100, preload 45
                // and span 3 give endPos 55 and startPos 57.
                int endPos = firstVisible - preloadCount;
                int startPos = endPos + this.spanCount - 1;
                if (!InfiniteScrollListener.loading && this.adapter.isMissing(endPos)) {
                    loadUp(startPos);
                    loading = true;
                } else if (!InfiniteScrollListener.loading &&
                        this.adapter.items.indexOfKey(firstVisible) < 0) {
                    loadUp(lastVisible);
                    loading = true;
                } else if (!InfiniteScrollListener.loading && endPos >= 0 && this.adapter.items.indexOfKey(endPos) < 0) {
                    loadUp(startPos);
                    loading = true;
                }
            }
        }
    }

    /**
     * Does nothing while a load is pending. Otherwise it marks loading and requests itemsPerPage
     * items in the DOWN direction from newPos, with fromScratch off.
     */
    public final void loadDown(int newPos) {
        if (!loading) {
            loading = true;
            home.itemsViewModel.loadDataWithPos(LoadType.DOWN,
                    newPos, false, home.itemsPerPage);
        }
    }

    /**
     * Same as loadDown but in the UP direction. newPos is passed unchanged as the request
     * position.
     */
    public final void loadUp(int newPos) {
        if (!loading) {
            loading = true;
            home.itemsViewModel.loadDataWithPos(LoadType.UP,
                    newPos, false, home.itemsPerPage);
        }
    }
}
