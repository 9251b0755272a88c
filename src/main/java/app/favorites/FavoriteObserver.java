/*
 * Reacts to one of three LiveData streams on the favorites screen, picked by kind: 0 for the stats
 * flag, 1 for the 3D flag, and any other value for loaded item state. For a flag that differs from
 * the adapter's copy, it stops scrolling, resizes the recycled pools, copies the global App flags
 * and a derived layout mode into the adapter, and posts a DeferredAction. For item state it ends
 * the refresh spinner, then either hands the list to background work or shows an error toast.
 */
package app.favorites;

import android.widget.Toast;

import androidx.emoji2.text.ListSteps;
import androidx.lifecycle.Observer;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;

import app.state.ItemsState;
import app.skins.adapter.SkinAdapter;
import app.scheduling.MultiTaskWork;
import app.consent.AppFileUtils;

import java.util.List;

public final class FavoriteObserver implements Observer {

    public final int kind;
    public final FavoritesFragment fragment;

    @Override
    public final void onChanged(Object o) {
        // Default 3 stands for 3D and stats both on; the branches below lower it: 3D on with stats
        // off gives 2, 3D off with stats on gives 1, both off gives 0.
        int mode = 3;
        switch (kind) {
            case 0: {
                Boolean isStats = (Boolean) o;

                FavoritesFragment fragment = this.fragment;

                // An unchanged value does nothing, so repeated identical emissions cause no
                // relayout; a null value would throw NullPointerException when unboxed here.
                if (isStats != fragment.adapter.showStats) {
                    fragment.recyclerView.stopScroll();
                    fragment.updateRecycledPools();
                    SkinAdapter adapter = fragment.adapter;
                    // The mode is taken from the global App flags rather than from the observed
                    // value.
                    if (App.show3d) {
                        if (!App.showStats) {
                            mode = 2;
                        }
                    } else if (App.showStats) {
                        mode = 1;
                    } else {
                        mode = 0;
                    }
                    boolean stats = App.showStats;

                    adapter.showStats = stats;
                    adapter.show3d = App.show3d;
                    adapter.layoutMode = mode;

                    // Posting defers the adapter refresh until after this callback and the pool
                    // changes have finished.
                    fragment.handler.post(new DeferredAction(fragment, 0));
                }
                break;
            }
            case 1: {
                Boolean is3d = (Boolean) o;

                FavoritesFragment fragment = this.fragment;

                if (is3d != fragment.adapter.show3d) {
                    // Turning 3D on readies the adapter executor before the GL view resumes;
                    // turning it off stops pending executor work and pauses GL rendering.
                    if (is3d) {
                        fragment.adapter.ensureExecutor();
                        fragment.glView.onResume();
                    } else {
                        fragment.adapter.executor.shutdownNow();
                        fragment.glView.onPause();
                    }

                    fragment.recyclerView.stopScroll();
                    fragment.updateRecycledPools();
                    SkinAdapter adapter = fragment.adapter;
                    if (App.show3d) {
                        if (!App.showStats) {
                            mode = 2;
                        }
                    } else if (App.showStats) {
                        mode = 1;
                    } else {
                        mode = 0;
                    }
                    boolean stats = App.showStats;
                    adapter.showStats = stats;
                    adapter.show3d = App.show3d;
                    adapter.layoutMode = mode;
                    fragment.handler.post(new DeferredAction(fragment, 1));
                }
                break;
            }
            default: {
                ItemsState state = (ItemsState) o;
                // The spinner stops whether the load succeeded or failed.
                fragment.swipeRefresh.setRefreshing(false);
                if (state.getError() == null) {
                    final SkinAdapter adapter = fragment.adapter;

                    List<Skin> list = state.getList();
                    MultiTaskWork multiTaskWork = new MultiTaskWork(fragment, 6, state);
                    ListSteps task = new ListSteps(5, adapter, list, multiTaskWork);
                    // The list work runs on App.executor, off the main thread.
                    App.executor.execute(task);
                } else {
                    String message = AppFileUtils.getErrorMessage(fragment.getContext(), state.getError());
                    Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    public FavoriteObserver(FavoritesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
