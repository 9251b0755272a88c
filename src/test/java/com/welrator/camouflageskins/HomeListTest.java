/*
 * Tests the paged home list and the top pages against CatalogServer, which serves
 * CatalogServer.SKINS skins with per-skin view and favourite counters. The first page holds
 * positions 0 to 49 of 60, newest first. Scrolling loads the rest, the reversed fast scroll bar
 * can bring the list back to the top, and pull-to-refresh there reloads from position 0.
 * CatalogServer.failRequests makes requests fail, to check the error toast, the empty adapter, the
 * retry and rows whose page never arrived. The static helpers page, drag and skinAt are shared
 * with other tests.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LineRowBaseBinding;
import app.home.BaseHomeFragment;
import app.home.InfiniteScrollListener;
import app.skin.grid.SkinHolder;

import catalog.CatalogServer;

import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.models.Skin;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.stream.IntStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: the home list's pages, pull-to-refresh, fast scroll bar and error state; the top pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void homeListLoadsPagesByPositionAndRefreshesFromTheTop() {
        BaseHomeFragment home = page(app.launch(), "HomeFragment");
        RecyclerView list = home.recyclerView;
        // The first page: positions 0..49 of the 60 skins, newest first, with their images; the
        // scroll bar knows the count.
        assertEquals(50, home.skinAdapter.items.size());
        // The adapter holds 50 items but knows the total of 60, which the scroll bar also uses for
        // its item count.
        assertEquals(60, home.skinAdapter.totalCount);
        assertEquals(60, home.fastScrollBar.getItemsCount());
        assertEquals(View.VISIBLE, home.fastScrollBar.handle.getVisibility());
        assertEquals("60", skinAt(list, 0).getId());
        // Waits until row 0's image has loaded into the row binding reached through its
        // SkinHolder.
        AppTestSupport.await(() -> ((LineRowBaseBinding) ((SkinHolder) list.getChildViewHolder(list.getChildAt(0))).binding).image.getDrawable() != null);
        // The handle's starting position is kept, to check that it moves on scrolling and returns
        // after the drag.
        float handleAtTop = home.fastScrollBar.handle.getY();

        // Scrolling down asks for the page after the held items, by position (DOWN); the bar follows.
        AppTestSupport.await(() -> !InfiniteScrollListener.loading);
        list.scrollBy(0, 10);
        // The second request adds the last 10 items: 50 + 10 = 60.
        AppTestSupport.await(() -> home.skinAdapter.items.size() == 60);
        // The large scroll runs to the end of the list, whose last row is skin 1, since ids run
        // down from 60.
        list.scrollBy(0, 100000);
        AppTestSupport.await(() -> "1".equals(skinAt(list, list.getChildCount() - 1).getId()));
        assertTrue(home.fastScrollBar.handle.getY() != handleAtTop);
        // Pull-to-refresh is disabled while the list is away from the top.
        assertFalse(home.swipeRefresh.isEnabled());

        // Dragging the (reversed) bar to its bottom takes the list back to the top, where
        // pull-to-refresh reloads from position 0 and the rows take the new data.
        drag(home.fastScrollBar, home.fastScrollBar.getHeight());
        AppTestSupport.await(() -> "60".equals(skinAt(list, 0).getId()));
        // Allows half a pixel of difference from the starting handle position.
        assertEquals(handleAtTop, home.fastScrollBar.handle.getY(), 0.5f);
        assertTrue(home.swipeRefresh.isEnabled());
        // Raises skin 60's views so the refreshed first row must show different data.
        CatalogServer.views.set(60, 12345);
        AppTestSupport.pullToRefresh(home.swipeRefresh);
        AppTestSupport.await(() -> "12345".equals(skinAt(list, 0).getViews()));
        // The refresh indicator is cleared once the reload finishes.
        assertFalse(home.swipeRefresh.isRefreshing());
    }

    @Test
    public void errorAnswerShowsTheErrorStateAndRefreshRetries() {
        // Set before launch, so the very first page request fails.
        CatalogServer.failRequests = true;
        MainActivity activity = app.launch();
        BaseHomeFragment home = (BaseHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals(0, home.skinAdapter.getItemCount());
        // The loading flag is cleared after a failure, which lets the refresh below start a new
        // load.
        assertFalse(InfiniteScrollListener.loading);

        CatalogServer.failRequests = false;
        AppTestSupport.pullToRefresh(home.swipeRefresh);
        // With requests working again, the refresh loads the first 50 items and binds row 0.
        AppTestSupport.await(() -> home.skinAdapter.items.size() == 50 && skinAt(home.recyclerView, 0) != null);
    }

    @Test
    public void rowWhosePageFailedOpensNothing() {
        MainActivity activity = app.launch();
        BaseHomeFragment home = page(activity, "HomeFragment");
        AppTestSupport.await(() -> !InfiniteScrollListener.loading);
        // The page after the first 50 fails, so the last rows keep empty slots in recycled holders.
        CatalogServer.failRequests = true;
        home.recyclerView.scrollBy(0, 100000);
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        View row = home.recyclerView.getChildAt(home.recyclerView.getChildCount() - 1);
        // The holder of such a row keeps skinId 0, since no skin was bound to it.
        assertEquals(0, ((SkinHolder) home.recyclerView.getChildViewHolder(row)).skinId);
        row.performClick();
        // The long click is not handled, so performLongClick returns false.
        assertFalse(row.performLongClick());
        AppTestSupport.idle();
        // Neither click started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void topPagesListTheirOwnOrders() {
        MainActivity activity = app.launch();
        // Each entry holds a drawer item id, the page's fragment tag and the counter that should
        // order that page.
        Object[][] pages = {{R.id.nav_top_views, "TopViewsFragment", CatalogServer.views},
                {R.id.nav_top_favorites, "TopFavoriteFragment", CatalogServer.favorites}};
        for (Object[] top : pages) {
            // Chosen in the drawer, each page lists the catalogue by its own counter, highest first.
            activity.binding.navView.getMenu().performIdentifierAction((int) top[0], 0);
            BaseHomeFragment page = page(activity, (String) top[1]);
            AtomicIntegerArray counter = (AtomicIntegerArray) top[2];
            // Builds the expected order from ids 1 to SKINS sorted by negated count, so the
            // highest comes first. The sort is stable, so ties keep ascending id: with counts
            // id1=5, id2=9, id3=9 the order is 2, 3, 1.
            List<Integer> order = IntStream.rangeClosed(1, CatalogServer.SKINS).boxed()
                    .sorted(Comparator.comparing(id -> -counter.get(id))).toList();
            // Only the first three rows are checked, which page guarantees are bound.
            for (int i = 0; i < 3; i++) {
                assertEquals(String.valueOf(order.get(i)), skinAt(page.recyclerView, i).getId());
            }
        }
    }

    /** The page fragment of that tag once its first rows show their skins. */
    static BaseHomeFragment page(MainActivity activity, String tag) {
        // Waits for the fragment to be added, then for more than two rows with a skin at index 2,
        // so indexes 0 to 2 can be read.
        AppTestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        BaseHomeFragment page = (BaseHomeFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        AppTestSupport.await(() -> page.recyclerView.getChildCount() > 2 && skinAt(page.recyclerView, 2) != null);
        return page;
    }

    /**
     * Sends ACTION_DOWN then ACTION_UP at height y and the bar's horizontal centre, with equal
     * timestamps and no move events, then idles so the resulting scroll is handled.
     */
    static void drag(View bar, float y) {
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, bar.getWidth() / 2f, y, 0);
            bar.dispatchTouchEvent(event);
            // Each obtained event is returned to the pool after dispatch.
            event.recycle();
        }
        AppTestSupport.idle();
    }

    static Skin skinAt(RecyclerView list, int index) {
        // Returns null when the list has no child at that index, so await conditions can poll
        // before rows exist; the holder's skin may itself be null.
        return list.getChildCount() <= index ? null : ((SkinHolder) list.getChildViewHolder(list.getChildAt(index))).skin;
    }
}
