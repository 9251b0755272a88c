/*
 * Backs a skins list in two modes. For favorites, getFavoritesFromDb reads the favorite rows and
 * hands them to a runnable on App.executor. applyFavoritesFromDb marks their ids in
 * App.selectedItems, then either posts the rows to itemsList or sends their ids to pageUrl, and
 * FavoritesLoadCallback posts the fresh data. For paging, loadDataWithPos requests the data around
 * a position, and PagedSkinsCallback merges the result into positionsMap and itemsCount before
 * posting to itemsDataMap. setInitialItemsData fills both from existing slots.
 */
package com.welrator.camouflageskins.view_models;

import android.app.Application;
import android.util.SparseArray;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.consent.AppFileUtils;
import app.dispatch2.DispatchTask;
import app.recyclerview.ImagePreloadTask;
import app.skins3.CallbackListener;
import app.skins3.IdsCacheRequest;
import app.skins3.LoadType;
import app.skins3.PositionedRequest;
import app.skins3.ViewModelListener;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.SkinSlot;

import retry.RetryPolicy;

import runnables.LoadFavoritesRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import tasks.FavoritesQueryTask;

import app.state.ItemsState;

import network.NetworkRequest;

public final class SkinListViewModel extends AndroidViewModel {

    private final String pageUrl;

    /**
     * One shared preloader, which PagedSkinsCallback reuses for initial pages.
     */
    ImagePreloadTask imagePreloader;
    /**
     * The total item count, set by setInitialItemsData and by each non-empty page.
     */
    int itemsCount = 0;

    /**
     * The favorites posted to itemsList, replaced whole on each update.
     */
    final ArrayList<Skin> itemsData = new ArrayList<>();

    final MutableLiveData itemsList = new MutableLiveData<>();

    /**
     * The slot for each list position. Only setInitialItemsData clears it, and pages append to it.
     */
    final SparseArray<SkinSlot> positionsMap = new SparseArray<>();

    final MutableLiveData itemsDataMap = new MutableLiveData<>();

    public SkinListViewModel(Application application, String url) {
        super(application);
        this.pageUrl = url;
        this.imagePreloader = new ImagePreloadTask(application.getApplicationContext());
    }

    public static void applyFavoritesFromDb(SkinListViewModel viewModel, List<Skin> skins, boolean fromServer) {
        viewModel.applyFavorites(skins, fromServer);
    }

    private void applyFavorites(List<Skin> skins, boolean fromServer) {
        for (Skin skin : skins) {
            App.selectedItems.put(skin.getIntId(), true);
        }
        // With fromServer only the ids are sent, and FavoritesLoadCallback posts itemsList later.
        // Otherwise the database rows are posted as they are.
        if (fromServer) {
            loadDataFavorites(AppFileUtils.toIdsString(skins));
        } else {
            itemsData.clear();
            itemsData.addAll(skins);
            itemsList.postValue(new ItemsState(false, itemsData, null));
        }
    }

    private void loadDataFavorites(String idsStr) {
        FavoritesLoadCallback callback = new FavoritesLoadCallback(this);
        NetworkRequest request = new IdsCacheRequest(pageUrl,
                new CallbackListener(callback, 0),
                new CallbackListener(callback, 1),
                idsStr, 0
        );
        request.shouldCache = false;
        request.tag = "loadFavorites";
        request.retryPolicy = new RetryPolicy(20000, 1);
        request.retryServerErrors = true;
        App.requestQueue.beginTrace("loadFavorites");
        App.requestQueue.add(request);
    }

    public void getFavoritesFromDb(boolean fromServer) {
        try {
            // Blocks the caller until the query has run on App.executor. A null result or a failed
            // or interrupted wait leaves the list unchanged.
            List<Skin> skins = App.executor.submit(new FavoritesQueryTask(1, App.favoritesDb)).get();
            if (skins != null) {
                App.executor.execute(new LoadFavoritesRunnable(this, skins, fromServer, 2));
            }
        } catch (ExecutionException | InterruptedException ignored) {
        }
    }

    public void loadDataWithPos(LoadType dir, int position, boolean updateTop, int visibleItems) {
        // One more than the adapter position: adapter position 0 requests database position 1.
        int dbPos = position + 1;
        // Each request gets its own callback holding its own parameters, so overlapping page
        // requests post with their own direction and position.
        PagedSkinsCallback callback = new PagedSkinsCallback(this, dir, position, updateTop, dbPos, visibleItems);
        NetworkRequest request = new PositionedRequest(pageUrl,
                new ViewModelListener(callback),
                new ViewModelListener(callback), dbPos, dir
        );
        request.tag = "loadSkins";
        request.retryPolicy = new RetryPolicy(20000, 1);
        request.retryServerErrors = true;
        App.requestQueue.beginTrace("loadSkins");
        App.requestQueue.add(request);
    }

    public void setInitialItemsData(SparseArray<SkinSlot> newMap, int selectedPos, int totalCount) {
        itemsCount = totalCount;
        App.skinCountLiveData.postValue(itemsCount);
        // Cleared first, so positionsMap becomes an exact copy of newMap that later pages append
        // to.
        positionsMap.clear();
        for (int i = 0; i < newMap.size(); i++) {
            int key = newMap.keyAt(i);
            positionsMap.append(key, newMap.get(key));
        }
        // The state carries positions and the count but an empty skins map, with direction
        // INITIAL.
        itemsDataMap.postValue(new ItemsState(false, null, totalCount, positionsMap, new TreeMap<Integer, Skin>(), LoadType.INITIAL, selectedPos, false));
    }

    public void updateFavoritesInDb(List<Skin> skins) {
        App.executor.execute(new DispatchTask(App.favoritesDb, 16, skins));
    }

    // Getters
    public int getItemsCount() {
        return itemsCount;
    }

    public LiveData getItemsData() {
        return itemsList;
    }

    public LiveData getItemsDataMap() {
        return itemsDataMap;
    }

    public int getItemsDataSize() {
        return itemsData.size();
    }

    public int getPositionsMapSize() {
        return positionsMap.size();
    }

}
