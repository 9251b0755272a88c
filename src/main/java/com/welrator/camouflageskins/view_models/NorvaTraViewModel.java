/*
 * Loads and shows the skins of the one pack whose id is given to the constructor. Each load blocks
 * while the pack row is read from the favorites database on App.executor. It then reads the cached
 * response, asks the server, or does both, as UpdateType chooses. Results reach itemsList through
 * the two callbacks. inProgress is set by setLoadStart and cleared by setLoadEnd, and any load
 * requested while it is set is dropped.
 */
package com.welrator.camouflageskins.view_models;

import text.Strings;

import retry.RetryPolicy;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.consent.AppFileUtils;
import app.input.MultiTaskHandler;
import app.skins3.CachedStringListener;
import app.skins3.IdsCacheRequest;
import app.skins3.SkinsCallback;

import com.google.android.gms.internal.ads.Utils;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.NorvaTra;

import app.skins.DbQueryTask;

import parsing.ContextCache;

import storage.DiskCache;

import app.state.ItemsState;

import com.android.volley.VolleyError;

import network.NetworkRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public final class NorvaTraViewModel extends AndroidViewModel {

    /**
     * True from setLoadStart until setLoadEnd.
     */
    private boolean inProgress = false;

    private final String norvaTraId;

    /**
     * Set only when a pack row is read. getFromCache and loadSkinsData read it, and they are
     * called only after it is set.
     */
    private NorvaTra norvaTraModel;

    /**
     * Written only with postValue, so any thread may update it.
     */
    final MutableLiveData itemsList = new MutableLiveData<>();
    public ObservableBoolean creatingPack;

    public NorvaTraViewModel(Application application, String packId) {
        super(application);
        norvaTraId = packId;
        creatingPack = new ObservableBoolean(false);
        // Construction waits for the pack read, because getNorvaTraFromDb blocks on the executor
        // future.
        getNorvaTraFromDb(UpdateType.All);
    }

    private void getFromCache() {
        // A pack with no ids has nothing to show, so an empty list is posted, the cached response
        // file is deleted and the load ends.
        if (TextUtils.isEmpty(norvaTraModel.getSkinIdsStr())) {
            itemsList.postValue(new ItemsState(false, new ArrayList(), null));
            clearNetworkCache();
            setLoadEnd();
        } else {
            SkinsCallback callback = new NorvaTraCacheCallback(this);
            // The key is the same string that clearNetworkCache passes to DiskCache.getCacheKey.
            String content = new DiskCache(getApplication()).get("https://api.example/camou?norvatra_" + norvaTraId);
            if (content != null) {
                ContextCache.deliver(null, callback, content);
            } else {
                // With no cached response an empty success is reported, which posts an empty list
                // and ends the load.
                callback.onSkinsDownloaded(new ArrayList<>(), 0);
            }
        }
    }

    private void loadSkinsData() {
        if (TextUtils.isEmpty(norvaTraModel.getSkinIdsStr())) {
            itemsList.postValue(new ItemsState(false, new ArrayList(), null));
            clearNetworkCache();
            setLoadEnd();
            return;
        }
        // When offline the load ends without a post, so itemsList keeps its last value.
        if (!AppFileUtils.isOnline(getApplication())) {
            setLoadEnd();
            return;
        }

        NorvaTraNetworkCallback callback = new NorvaTraNetworkCallback(this);
        DiskCache cache = new DiskCache(getApplication());
        String key = Utils.concat("https://api.example/camou?norvatra_", norvaTraId);
        // The success and error listeners share one cache key and one callback. The pack's id
        // string goes with the request.
        NetworkRequest request = new IdsCacheRequest("https://api.example/camou?norvatra",
                new CachedStringListener(cache, key, callback),
                new CachedStringListener(cache, key, callback),
                norvaTraModel.getSkinIdsStr(),
                2
        );
        request.tag = "loadNorvaTra";
        request.retryPolicy = new RetryPolicy(20000, 1);
        request.retryServerErrors = true;
        App.requestQueue.beginTrace("loadNorvaTra");
        App.requestQueue.add(request);
    }

    private void clearNetworkCache() {
        Context application = getApplication();
        // The cache file is deleted directly from the app cache directory, under the cache key
        // joined with a fixed suffix.
        String key = DiskCache.getCacheKey("https://api.example/camou?norvatra_" + norvaTraId);
        File cacheDir = application.getCacheDir();
        File cacheFile = new File(cacheDir, Strings.join(key, "data.bin"));
        AppFileUtils.deleteFile(cacheFile);
    }

    public void clearNorvaTra() {
        // The cached response is deleted and the shared pack id list and its count are reset. Then
        // an empty NorvaTra goes to an executor task together with the favorites database.
        clearNetworkCache();
        // Cleared before the size is read, so packCountLiveData always gets 0 here.
        App.packSkinIds.clear();
        int size = App.packSkinIds.size();
        App.packCountLiveData.postValue(size);
        App.executor.execute(new androidx.emoji2.text.ListSteps(7, App.favoritesDb,
                NorvaTra.newInstance(new ArrayList<>()), new MultiTaskHandler(25, this)));
    }

    public void deleteItem(Skin skinItem) {
        // The reload reads from the cache only. If a load is running, this reload is dropped by
        // the inProgress check.
        AppFileUtils.removeSkin(getApplication(), App.favoritesDb, skinItem.getId());
        getNorvaTraFromDb(UpdateType.Local);
    }

    public void getNorvaTraFromDb(UpdateType updateType) {
        // Calls made during a load are dropped, not queued. inProgress is cleared by setLoadEnd
        // from the callbacks, the early returns, or here when no pack is read.
        if (inProgress) {
            return;
        }
        // Set before the database read, so calls that arrive while this load runs are dropped.
        setLoadStart();
        try {
            NorvaTra pack = (NorvaTra) App.executor.submit(new DbQueryTask(App.favoritesDb, 1, norvaTraId)).get();
            if (pack != null) {
                norvaTraModel = pack;
                // Local only reads the cached response. Server only asks the network, or does
                // nothing when offline. All does both, cache first, and the cache step can end the
                // load before the request returns, as when nothing is cached.
                switch (updateType) {
                    case Local:
                        getFromCache();
                        break;
                    case Server:
                        loadSkinsData();
                        break;
                    case All:
                        getFromCache();
                        loadSkinsData();
                        break;
                }
            } else {
                // No pack row for this id: nothing to load, so the next call may try again.
                setLoadEnd();
            }
        } catch (ExecutionException | InterruptedException e) {
            // The interrupt flag, which get() cleared when it threw, is restored. Then an empty
            // list is posted with the wrapped exception.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            itemsList.postValue(new ItemsState(false, new ArrayList(), new VolleyError(e)));
            setLoadEnd();
        }
    }

    public static void reloadLocalNorvaTra(NorvaTraViewModel viewModel) {
        viewModel.reloadLocal();
    }

    private void reloadLocal() {
        getNorvaTraFromDb(UpdateType.Local);
    }

    private void setLoadStart(){
        this.inProgress = true;
    }

    /**
     * Package-private so that both callbacks can end a load.
     */
    final void setLoadEnd(){
        this.inProgress = false;
    }
    // Getters
    public LiveData getItemsData() {
        return itemsList;
    }
}
