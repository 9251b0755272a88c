/*
 * Handles one page of a positioned skins request for a SkinListViewModel. It keeps the direction,
 * adapter position, database position and visible count that the request was made with. On success
 * it works on App.executor: it merges the page's slots into positionsMap, updates the total count,
 * posts an ItemsState to itemsDataMap and starts image preloading. On error it posts an empty page
 * with the error and the current count and map.
 */
package com.welrator.camouflageskins.view_models;

import android.util.SparseArray;

import app.recyclerview.ImagePreloadTask;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.SkinSlot;

import app.skins3.LoadType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import app.state.ItemsState;

import com.android.volley.VolleyError;

public final class PagedSkinsCallback {

    final SkinListViewModel viewModel;
    final LoadType direction;
    final int adapterPos;
    final boolean updateTop;
    final int dbPos;
    final int visItems;

    public void onError(VolleyError error, TreeMap<Integer, Skin> skinsMap) {
        viewModel.itemsDataMap.postValue(new ItemsState(false, error, viewModel.itemsCount, viewModel.positionsMap,
                new TreeMap<Integer, Skin>(), direction, adapterPos, updateTop));
    }

    public PagedSkinsCallback(SkinListViewModel viewModel, LoadType dir, int pos, boolean top, int db, int vis) {
        this.viewModel = viewModel;
        direction = dir;
        adapterPos = pos;
        updateTop = top;
        dbPos = db;
        visItems = vis;
    }

    public void onSkinsDownloaded(SparseArray<SkinSlot> positions, TreeMap<Integer, Skin> loadedMap, int count) {
        App.executor.execute(() -> {
            ArrayList<Skin> newSkins = new ArrayList<>(loadedMap.values());
            boolean hasSkins = !loadedMap.isEmpty();
            int startPos = 0;
            if (hasSkins) {
                if (direction != LoadType.INITIAL) {
                    // UP pages are preloaded from the highest key down, the reverse of the map's
                    // ascending order.
                    if (direction == LoadType.UP) Collections.reverse(newSkins);
                    // A task of its own, so another page's items cannot replace this page's
                    // before it runs.
                    ImagePreloadTask imgTask = new ImagePreloadTask(viewModel.getApplication());
                    imgTask.items = newSkins;
                    App.executor.execute(imgTask);
                }
                for (int i = 0; i < positions.size(); i++) {
                    int key = positions.keyAt(i);
                    SkinSlot slot = positions.get(key);
                    viewModel.positionsMap.append(key, slot);
                }

                // Only a non-empty page changes the count. An empty page posts the old count.
                viewModel.itemsCount = count;
                App.skinCountLiveData.postValue(viewModel.itemsCount);
            }
            // Posted for empty pages too, with the map and count left as they were.
            viewModel.itemsDataMap.postValue(new ItemsState(false, null, viewModel.itemsCount, viewModel.positionsMap, loadedMap, direction, adapterPos, updateTop));
            if (!loadedMap.isEmpty() && direction == LoadType.INITIAL) {
                // keep the skins around the visible window out of the background preload
                int endPos;
                // Example: dbPos 120 with visItems 10 keeps skins 48 to 58 when the page holds at
                // least 58. With 40 skins the window becomes 30 to 40, the last 10. With dbPos 50
                // or less the window is 0 to visItems.
                if (dbPos > 50) {
                    endPos = visItems + 48;
                    if (newSkins.size() < endPos) {
                        startPos = newSkins.size() - visItems;
                        endPos = newSkins.size();
                    } else {
                        startPos = 48;
                    }
                } else {
                    endPos = visItems;
                }
                try {
                    // subList throws when the window does not fit, for example when visItems
                    // exceeds the page size. The catch then skips the preload.
                    List<Skin> visibleSkins = new ArrayList<>(newSkins.subList(startPos, endPos));
                    newSkins.removeAll(visibleSkins);
                    // Unlike other directions, the initial page reuses the model's shared
                    // preloader and runs it on this executor thread.
                    ImagePreloadTask imgTask = viewModel.imagePreloader;
                    imgTask.items = newSkins;
                    imgTask.run();
                } catch (Exception ignored) {
                }
            }
        });
    }

}
