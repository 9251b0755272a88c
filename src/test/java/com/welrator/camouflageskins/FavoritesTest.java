/*
 * Exercises favourites through MainActivity. Skins are marked by clicking a row's frame in the
 * home list, the drawer's counter is checked, and the favourites page is opened from the drawer.
 * Rows are then unmarked there, and pull-to-refresh removes them. Before one refresh,
 * CatalogServer.views is changed to show that the page reloads the remaining favourites from the
 * catalogue. A second test opens pages while the activity is finishing and pauses and resumes it
 * through Instrumentation.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Instrumentation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.favorites.FavoritesFragment;

import catalog.CatalogServer;

import com.welrator.camouflageskins.activity_main.MainActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: favourites marked in the home list, listed on the drawer's favourites page, refreshed from the catalogue by id. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void markedSkinsAreListedAndUnmarkedOnesLeave() {
        MainActivity main = app.launch();
        RecyclerView home = main.findViewById(R.id.recycler_view);
        // More than two rows must be laid out so the row at index 2 exists.
        AppTestSupport.await(() -> home.getChildCount() > 2);
        // The hearts of skins 60 and 58; the drawer counts the favourites.
        home.getChildAt(0).findViewById(R.id.frame).performClick();
        home.getChildAt(2).findViewById(R.id.frame).performClick();
        AppTestSupport.await(() -> main.favoritesCountText.getText().toString().equals("2"));

        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_my_favorite, 0);
        AppTestSupport.idle();
        FavoritesFragment page = (FavoritesFragment) main.getSupportFragmentManager().findFragmentByTag("FavoriteFragment");
        AppTestSupport.await(() -> page.recyclerView.getChildCount() == 2);
        // The favourites page lists 58 before 60, the reverse of the home list's order.
        assertEquals(List.of("58", "60"), page.adapter.items.stream().map(skin -> skin.getId()).toList());

        // Unmarked on the page, 58 is gone after a pull, which reloads the others from the catalogue by id.
        page.recyclerView.getChildAt(0).findViewById(R.id.frame).performClick();
        AppTestSupport.await(() -> main.favoritesCountText.getText().toString().equals("1"));
        // The counter array is indexed by skin id, so this sets skin 60's view count.
        CatalogServer.views.set(60, 12345);
        AppTestSupport.pullToRefresh(page.swipeRefresh);
        // The remaining favourite shows the new count, so the refresh fetched it anew rather than
        // reusing stored data.
        AppTestSupport.await(() -> page.adapter.items.size() == 1 && page.adapter.items.get(0).getViews().equals("12345"));

        // With the last one unmarked the page shows its empty state.
        page.recyclerView.getChildAt(0).findViewById(R.id.frame).performClick();
        AppTestSupport.await(() -> main.favoritesCountText.getText().toString().equals("0"));
        AppTestSupport.pullToRefresh(page.swipeRefresh);
        // In the empty state the content container shows and the refresh layout with the list is
        // hidden.
        AppTestSupport.await(() -> page.binding.contentContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.swipeRefresh.getVisibility());
    }

    /** A page opened as the screen closes has its view made while the activity finishes, so it holds no list; it still starts, pauses and resumes. */
    @Test
    public void pagesOpenedAsTheScreenClosesStartPauseAndResumeWithoutTheirList() {
        MainActivity main = app.launch();
        App.show3d = true;
        // Finishing first means the pages opened below get their views while the activity
        // finishes.
        main.finish();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Opens both the top-views page and the favourites page, each followed by a pause and a
        // resume of the activity.
        for (int item : new int[]{R.id.nav_top_views, R.id.nav_my_favorite}) {
            main.binding.navView.getMenu().performIdentifierAction(item, 0);
            AppTestSupport.idle();
            instrumentation.callActivityOnPause(main);
            instrumentation.callActivityOnResume(main);
        }
        // The favourites page survived pause and resume but never got a list.
        assertNull(((FavoritesFragment) main.getSupportFragmentManager().findFragmentByTag("FavoriteFragment")).recyclerView);
    }
}
