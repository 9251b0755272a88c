/*
 * Toggles the menu's show-stats and show-3D items on the home page and watches the list rows
 * change. The stats test then calls restartApp, which rebuilds the application, so App.showStats
 * and the counters in the first row must come back from stored data. The 3D test checks that rows
 * switch to view type 2 and feed the page's renderer a bitmap. When 3D is switched off, the
 * adapter's executor must finish before the plain rows return.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseHomeFragment;

import catalog.CatalogServer;

import com.welrator.camouflageskins.activity_main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the menu's show stats and show 3D settings, applied to the open list and kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void showStatsShowsTheCountersAndIsKeptAtTheNextStart() {
        MainActivity activity = app.launch();
        BaseHomeFragment home = HomeListTest.page(activity, "HomeFragment");
        // This is the view count of catalogue entry 60, the value the first row's counters show.
        // Its absence before the click shows the counters start hidden.
        String views = String.valueOf(CatalogServer.views.get(60));
        assertFalse(texts(home.recyclerView.getChildAt(0)).contains(views));
        shadowOf(activity).clickMenuItem(R.id.action_show_stats);
        // The first row's counters show, and the setting is kept for the next start.
        AppTestSupport.await(() -> texts(home.recyclerView.getChildAt(0)).contains(views));

        // The setting must survive the rebuild: showStats is read back as true and the new page
        // shows the counter again.
        app.restartApp();
        assertTrue(App.showStats);
        BaseHomeFragment next = HomeListTest.page(app.launch(), "HomeFragment");
        AppTestSupport.await(() -> texts(next.recyclerView.getChildAt(0)).contains(views));
    }

    @Test
    public void show3dHandsTheRowsToTheRendererAndSwitchesBack() throws InterruptedException {
        MainActivity activity = app.launch();
        BaseHomeFragment home = HomeListTest.page(activity, "HomeFragment");
        RecyclerView list = home.recyclerView;
        shadowOf(activity).clickMenuItem(R.id.action_show_3d);
        // 3D rows (view type 2) load the skins' model textures and hand them to the list's renderer.
        AppTestSupport.await(() -> type(list) == 2 && home.renderer.bitmap != null);
        // Off again: the render queue stops (its wait for a GL frame, which never comes here, ends)
        // and plain rows come back.
        shadowOf(activity).clickMenuItem(R.id.action_show_3d);
        // awaitTermination returns false if the executor has not ended within 5 seconds, and the
        // test then fails. The executor can only end once switching 3D off has shut it down.
        assertTrue(home.skinAdapter.executor.awaitTermination(5, TimeUnit.SECONDS));
        AppTestSupport.await(() -> type(list) == 0 && HomeListTest.skinAt(list, 0) != null);
    }

    private static int type(RecyclerView list) {
        // An empty list gives -1, so a wait for type 0 or 2 keeps waiting until rows exist.
        return list.getChildCount() == 0 ? -1 : list.getChildViewHolder(list.getChildAt(0)).getItemViewType();
    }

    private static List<String> texts(View view) {
        // Gathers the text of every TextView under the view, depth-first with parents before their
        // children, so counters nested in the row's layout are found.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
