/*
 * Checks SkinListViewModel's paging on the home catalogue. Each load with a direction and a start
 * position posts an ItemsState to getItemsDataMap; a forever observer collects the states into a
 * list, and await polls for each new one. The states' maps and the model's positionsMap show how
 * pages join. A separate INITIAL load for each position shows which unbroken run of skins lands in
 * imagePreloader.items.
 */
package com.welrator.camouflageskins.view_models;

import static org.junit.Assert.assertEquals;

import app.skins3.LoadType;
import app.state.ItemsState;

import com.welrator.camouflageskins.AppTestSupport;
import com.welrator.camouflageskins.models.Skin;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2's paging rules against the catalogue stand-in (home order: adapter position k holds skin
 * 60 - k): the direction sent, pages merged into positionsMap, and which skins the first page
 * preloads.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingRulesTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void pagesUpAndDownMergeIntoThePositions() {
        // Each test makes its own model, so no page loaded elsewhere is already held.
        SkinListViewModel model = new SkinListViewModel(AppTestSupport.context(), "https://catalog.example/pages?home");
        List<ItemsState> states = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every state posted during the test is
        // appended in order.
        model.getItemsDataMap().observeForever(state -> states.add((ItemsState) state));

        // UP from position 55: the page ending there (positions 6..55).
        model.loadDataWithPos(LoadType.UP, 55, false, 10);
        AppTestSupport.await(() -> states.size() == 1);
        assertEquals(LoadType.UP, states.get(0).getDirection());
        // UP at 55 gives positions 6..55: 55 - 6 + 1 = 50 entries, and the positions map holds all
        // of them.
        assertEquals(6, (int) states.get(0).getNewItemsMap().firstKey());
        assertEquals(55, (int) states.get(0).getNewItemsMap().lastKey());
        assertEquals(50, states.get(0).getItemsPosMap().size());

        // DOWN from 56: the rest (56..59), merged with the page held.
        model.loadDataWithPos(LoadType.DOWN, 56, false, 10);
        AppTestSupport.await(() -> states.size() == 2);
        assertEquals(56, (int) states.get(1).getNewItemsMap().firstKey());
        // The held positions now run 6..59, the first page's 50 plus 4 new ones: 59 - 6 + 1 = 54,
        // with position 59 holding skin 1.
        assertEquals(54, model.getPositionsMapSize());
        assertEquals(6, model.positionsMap.keyAt(0));
        assertEquals(59, model.positionsMap.keyAt(53));
        // The item count is the catalogue's 60 positions (0..59), not the 54 held.
        assertEquals(60, model.getItemsCount());
    }

    /**
     * At 0 the page holds skins 60..11, and skipping the visible 60..51 leaves 50..11, which is 40
     * skins. At 55 the page starts at position 7 and holds skins 53..1, and skipping 10..1 leaves
     * 53..11, which is 43 skins.
     */
    @Test
    public void firstPagePreloadsAllButTheVisibleWindow() {
        // At the top, the first 10 skins (60..51) are on screen: the other 40 are preloaded.
        assertEquals(List.of(50, 11), preloaded(0));
        // Past position 50 the page starts 48 before it; near the end the window is its last 10
        // skins (10..1), and the 43 before them are preloaded.
        assertEquals(List.of(53, 11), preloaded(55));
    }

    /** First and last id of the skins the INITIAL load at the position preloads, and their count checked. */
    private static List<Integer> preloaded(int position) {
        // A fresh model per call keeps one position's preload from showing in the other.
        SkinListViewModel model = new SkinListViewModel(AppTestSupport.context(), "https://catalog.example/pages?home");
        model.loadDataWithPos(LoadType.INITIAL, position, false, 10);
        AppTestSupport.await(() -> model.imagePreloader.items != null);
        List<?> skins = model.imagePreloader.items;
        // Ids must run without gaps: for 50..11 that is 50 - 11 + 1 = 40 entries, and a gap or an
        // extra skin changes the count.
        assertEquals(((Skin) skins.get(0)).getIntId() - ((Skin) skins.get(skins.size() - 1)).getIntId() + 1, skins.size());
        return List.of(((Skin) skins.get(0)).getIntId(), ((Skin) skins.get(skins.size() - 1)).getIntId());
    }
}
