/*
 * Opens the detail screen by tapping a home-list row and checks the title, the counters, the
 * rendered skin, pull-to-refresh, the favourite toggle, the save dialog and the result handed back
 * to the list. open() is the shared step: it waits until the row is bound, taps it, and starts the
 * activity from the intent MainActivity asked for, since the test starts activities itself.
 * Opening the screen changes the CatalogServer counts, so each test reads them before or after the
 * step it checks.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.grid.SkinHolder;

import catalog.CatalogServer;

import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5: a skin tapped in the home list opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SkinDetailTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void tappingASkinShowsItAndCountsAView() {
        MainActivity main = app.launch();
        // Read before opening, because opening counts a view; row index 1 holds skin 59.
        String views = String.valueOf(CatalogServer.views.get(59));
        SingleSkinActivity detail = open(app, main, 1);
        assertEquals("Skin 59", detail.toolbar.getTitle().toString());
        assertEquals(views, detail.viewsView.getText().toString());
        // uploadsView shows the catalogue's download count for the skin.
        assertEquals(String.valueOf(CatalogServer.downloads.get(59)), detail.uploadsView.getText().toString());
        AppTestSupport.await(() -> detail.renderer.skinBitmap != null && detail.progressBar.getVisibility() == View.GONE);
        // The server's count goes up by exactly one for the opening.
        AppTestSupport.await(() -> CatalogServer.views.get(59) == Integer.parseInt(views) + 1);
    }

    @Test
    public void refreshFavouriteSaveAndBack() {
        MainActivity main = app.launch();
        SingleSkinActivity detail = open(app, main, 1);
        // A pull fetches the skin again: the view counted on opening shows.
        AppTestSupport.pullToRefresh(detail.swipeRefreshLayout);
        // Read after the pull, so this value already includes the view counted on opening.
        String views = String.valueOf(CatalogServer.views.get(59));
        AppTestSupport.await(() -> detail.viewsView.getText().toString().equals(views));
        // A failed fetch is told in a toast; the skin shown stays.
        CatalogServer.failRequests = true;
        AppTestSupport.pullToRefresh(detail.swipeRefreshLayout);
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null && !detail.swipeRefreshLayout.isRefreshing());
        assertEquals(detail.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(views, detail.viewsView.getText().toString());
        CatalogServer.failRequests = false;

        detail.fab.performClick();
        // The favourites count on the main screen follows the toggle, 0 to 1 and back to 0, so
        // both screens share the favourite state.
        AppTestSupport.await(() -> detail.viewModel.isInFavorite() && main.favoritesCountText.getText().toString().equals("1"));
        assertEquals("59 added to favourites", snackbar(detail));
        assertEquals(R.drawable.ic_favorite_white_24dp, shadowOf(detail.fab.getDrawable()).getCreatedFromResId());
        detail.fab.performClick();
        AppTestSupport.await(() -> !detail.viewModel.isInFavorite() && main.favoritesCountText.getText().toString().equals("0"));
        assertEquals("59 removed from favourites", snackbar(detail));

        // The save button opens the save dialog; back closes it.
        detail.downloadButton.performClick();
        AppTestSupport.idle();
        DialogFragment save = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DialogSaveSkin");
        assertTrue(save.requireDialog().isShowing());
        // Back on the dialog itself dismisses it, which also removes its fragment tag.
        save.requireDialog().onBackPressed();
        AppTestSupport.idle();
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("DialogSaveSkin"));

        // Back hands the row's position to the list, which takes the refreshed skin from the database.
        detail.onBackPressed();
        // The detail's result is handed to the main screen by hand, with the detail's own intent
        // as the request.
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Row 1 now shows the refreshed skin, whose views equal the count read after the pull.
        AppTestSupport.await(() -> ((SkinHolder) list.getChildViewHolder(list.getChildAt(1))).skin.getViews().equals(views));
    }

    /** Taps the home list's row at index and starts the detail screen it asks for. */
    static SingleSkinActivity open(AppTestSupport app, MainActivity main, int index) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Waits until the row is bound to a skin; a tap on an unbound row has no skin to open.
        AppTestSupport.await(() -> list.getChildCount() > index && ((SkinHolder) list.getChildViewHolder(list.getChildAt(index))).skin != null);
        list.getChildAt(index).performClick();
        return app.start(shadowOf(main).getNextStartedActivity());
    }

    private static String snackbar(SingleSkinActivity detail) {
        // snackbar_text is the message view inside the snackbar the detail screen shows in its
        // coordinator layout.
        return ((TextView) detail.coordinatorLayout.findViewById(R.id.snackbar_text)).getText().toString();
    }
}
