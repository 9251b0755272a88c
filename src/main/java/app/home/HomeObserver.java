/*
 * LiveData observer whose kind picks the handler: 0 reacts to the stats flag, 1 to the 3D flag, 2
 * to ItemsState load results, and any other value (3 in the fragment) to connectivity. Kinds 0 and
 * 1 return when the adapter already matches the new value. Otherwise they stop scrolling, resize
 * the recycled pools, and copy both App flags and the derived layout mode into the adapter before
 * posting a refresh, so new rows bind with the new view type. Kind 2 ends the loading UI and
 * either passes the data to a background ItemsUpdateTask or rebuilds the adapter's items in place.
 */
package app.home;

import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.consent.AppFileUtils;
import app.scheduling.MultiTaskWork;
import app.skin.grid.ItemsUpdateTask;
import app.skin.grid.SkinAdapter;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.activity_main.fragments.HomeFragment;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.SkinSlot;

import java.util.TreeMap;

import payloads.UpdatePayload;
import app.state.ItemsState;

public final class HomeObserver implements Observer {

    public final BaseHomeFragment home;
    public final int kind;

    public HomeObserver(BaseHomeFragment home, int kind) {
        this.kind = kind;
        this.home = home;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {

                Boolean showStats = (Boolean) o;
                // Comparing with the adapter skips the value LiveData replays on observe when it
                // already matches.
                if (showStats == this.home.skinAdapter.showStats) return;

                home.recyclerView.stopScroll();
                home.updateRecycledPools();

                SkinAdapter adapter = home.skinAdapter;
                int layoutMode = home.getLayoutMode();
                adapter.showStats = App.showStats;
                adapter.show3d = App.show3d;
                adapter.layoutMode = layoutMode;

                // A load result that arrives before this runs removes it from the handler.
                home.mainHandler.post(new HomeRunnable(home, 3));
                break;
            }
            case 1: {

                Boolean show3d = (Boolean) o;
                if (show3d == this.home.skinAdapter.show3d) return;

                // Stop worker threads when the flag is turned off
                if (show3d) {
                    home.skinAdapter.ensureExecutor();
                    home.glSurface.onResume();
                } else {
                    // shutdownNow interrupts running tasks; the true branch and onResume call
                    // ensureExecutor to get an executor back.
                    home.skinAdapter.executor.shutdownNow();
                    home.glSurface.onPause();
                }

                home.recyclerView.stopScroll();

                home.updateRecycledPools();

                SkinAdapter adapter = home.skinAdapter;
                int layoutMode = home.getLayoutMode();
                adapter.showStats = App.showStats;
                adapter.show3d = App.show3d;
                adapter.layoutMode = layoutMode;

                home.mainHandler.post(new HomeRunnable(home, 1));
                break;
            }
            case 2: {

                ItemsState state = (ItemsState) o;
                // Cancel the pending progress runnable
                home.mainHandler.removeCallbacksAndMessages(null);
                home.progressBar.setVisibility(View.GONE);

                if (home.swipeRefresh.isRefreshing())
                    home.swipeRefresh.setRefreshing(false);

                // An empty map only clears the shared loading flag and the fast scroll bar's
                // loading state, so scrolling can request again.
                if (state.getItemsPosMap().size() > 0) {
                    // skinsLoaded is set on the first non-empty result. The connectivity branch
                    // reloads only while it is still unset.
                    if (home.mainViewModel.getSkinsLoaded().getValue() == null)
                        home.mainViewModel.setSkinsLoaded(true);
                    SkinAdapter adapter = home.skinAdapter;
                    boolean updateTop = state.isUpdateTop();
                    int itemsCount = state.getItemsCount();
                    SparseArray<SkinSlot> itemsPosMap = state.getItemsPosMap();
                    TreeMap<Integer, Skin> newItemsMap = state.getNewItemsMap();
                    MultiTaskWork onUpdated = new MultiTaskWork(home, 5, state);
                    // HomeFragment results whose new items start at position 0 go to a background
                    // ItemsUpdateTask; all other results are applied here.
                    if (home instanceof HomeFragment && !newItemsMap.isEmpty()
                            && newItemsMap.firstKey().intValue() == 0) {
                        App.executor.execute(new ItemsUpdateTask(adapter, itemsCount, itemsPosMap,
                                newItemsMap, updateTop, onUpdated));
                    } else {
                        SparseArray items = adapter.items;
                        boolean wasEmpty = items.size() == 0;
                        adapter.totalCount = itemsCount;
                        items.clear();
                        // SparseArray keys are kept sorted, so walking keyAt in order and
                        // appending keeps the keys ascending.
                        for (int i = 0; i < itemsPosMap.size(); i++) {
                            int keyAt = itemsPosMap.keyAt(i);
                            items.append(keyAt, itemsPosMap.get(keyAt));
                        }
                        // A first fill announces the full count as inserted. Later fills announce
                        // only the range starting at the smallest new key, for as many rows as the
                        // map holds, unless updates are blocked. Example: new keys 40 to 49 give a
                        // change of 10 rows starting at 40.
                        if (wasEmpty) {
                            App.listUpdated = true;
                            adapter.notifyItemRangeInserted(0, itemsCount);
                        } else if (!newItemsMap.isEmpty() && !App.updatesBlocked) {
                            int firstKey = newItemsMap.firstKey().intValue();
                            int size = newItemsMap.size();
                            adapter.notifyItemRangeChanged(firstKey, size, new UpdatePayload(updateTop));
                            App.listUpdated = true;
                        }
                        onUpdated.applyLoadState();
                    }
                } else {
                    InfiniteScrollListener.loading = false;
                    home.fastScrollBar.setLoading(false);
                }

                // Errors are shown even when items arrived. The previous toast is cancelled first,
                // so only one is on screen.
                if (state.getError() != null) {
                    String msg = AppFileUtils.getErrorMessage(
                            home.getContext(), state.getError());
                    if (home.toast != null) home.toast.cancel();
                    home.toast = Toast.makeText(home.getContext(), msg, Toast.LENGTH_SHORT);
                    home.toast.show();
                }
                break;
            }
            default: {

                // Reloads from 0 when connectivity reports true and no non-empty result has
                // arrived yet.
                Boolean cacheEnabled = (Boolean) o;
                if (cacheEnabled && home.mainViewModel.getSkinsLoaded().getValue() == null)
                    home.loadData(0, true);
            }
        }
    }
}
