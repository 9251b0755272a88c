/*
 * Holds the state of one skin's screen: the skin, its loaded data in mutableSkinItem, and whether
 * it is a favorite in inFavorite. The constructor queues a DispatchTask for the skin on
 * App.executor. View and download counts are sent to the server at most once per id while this
 * model lives. updateNetSkinData fetches the skin again, and SkinDownloadListener posts the
 * result.
 */
package com.welrator.camouflageskins.view_models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.Utils;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;

import retry.RetryPolicy;

import app.dispatch2.DispatchTask;
import app.input.MultiTaskHandler;
import app.skins3.SkinResponseListener;
import app.skins3.SkinsRequest;

import java.util.ArrayList;

import parsing.ContextCache;

import responses.IntListener;

import network.NetworkRequest;

public final class SkinItemViewModel extends AndroidViewModel {

    Skin skinItem;

    private boolean animOnStart = false;
    /**
     * Ids already reported by this model. Each counter request checks these lists first, so
     * repeats are not sent.
     */
    private final ArrayList<String> viewedIds = new ArrayList<>();
    private final ArrayList<String> downloadedIds = new ArrayList<>();

    final MutableLiveData mutableSkinItem = new MutableLiveData<>();

    final MutableLiveData inFavorite = new MutableLiveData<>();

    public SkinItemViewModel(Application application, Skin skin) {
        super(application);
        skinItem = skin;
        App.executor.execute(new DispatchTask(this, 19, skin));
    }

    public void incrementDownloads(String id) {
        // The id is recorded whether or not the request later succeeds, so a failed count is not
        // sent again by this model.
        if (!downloadedIds.contains(id)) {
            NetworkRequest request = new SkinsRequest(Utils.concat("https://api.example/camou?incr_downloads&id=", id),
                    new IntListener(26),
                    new IntListener(27),
                    1);
            request.shouldCache = false;
            request.retryPolicy = new RetryPolicy(5000, 0);
            App.requestQueue.add(request);
            downloadedIds.add(id);
        }
    }

    public void incrementViewsForSkin(String id) {
        if (!viewedIds.contains(id)) {
            NetworkRequest request = new SkinsRequest(Utils.concat("https://api.example/camou?incr_view&id=", id),
                    new IntListener(22),
                    new IntListener(23),
                    0);
            request.shouldCache = false;
            request.retryPolicy = new RetryPolicy(5000, 0);
            App.requestQueue.add(request);
            viewedIds.add(id);
        }
    }

    public void togleFavorite() {
        // The database call runs on the calling thread. Because of postValue, isInFavorite shows
        // the new value only after the main thread handles the post.
        if (Boolean.TRUE.equals(inFavorite.getValue())) {
            App.favoritesDb.updateFavorite(skinItem, 2);
            inFavorite.postValue(false);
        } else {
            App.favoritesDb.saveFavorite(skinItem, 2);
            inFavorite.postValue(true);
            // selectedItems marks ids already handled, so reportFavorite runs only the first time
            // an id becomes a favorite.
            if (!App.selectedItems.get(skinItem.getIntId())) {
                App.selectedItems.put(skinItem.getIntId(), true);
                ContextCache.reportFavorite(skinItem.getId());
            }
        }
    }

    public static void setFavoriteFromSkin(SkinItemViewModel skinItemViewModel, Skin item) {
        skinItemViewModel.applyFavoriteState(item);
    }

    private void applyFavoriteState(Skin item) {
        // A non-null favorites row means the skin is a favorite, and null means it is not.
        boolean isFav = item != null;
        inFavorite.postValue(isFav);
    }

    public static void loadFavoriteState(SkinItemViewModel skinItemViewModel, Skin item) {
        skinItemViewModel.fetchFavoriteState(item);
    }

    private void fetchFavoriteState(Skin skinItem) {
        // The answer comes back through a MultiTaskHandler built with this model.
        App.favoritesDb.loadFavorite(skinItem.getId(), new MultiTaskHandler(24, this));
    }

    public boolean animOnStart() {
        return animOnStart;
    }

    public boolean isInFavorite() {
        return Boolean.TRUE.equals(inFavorite.getValue());
    }

    public LiveData getInFavorite() {
        return inFavorite;
    }

    public void setAnimOnStart(boolean animOnStart) {
        this.animOnStart = animOnStart;
    }

    // Getter for mutableSkinItem as LiveData
    public LiveData getItemData() {
        return mutableSkinItem;
    }


    public void updateNetSkinData(String id) {
        SkinDownloadListener listener = new SkinDownloadListener(this);
        // Both listeners wrap the same SkinDownloadListener, which posts either the skin or the
        // error.
        NetworkRequest request = new SkinsRequest(Utils.concat("https://api.example/camou?skin_id=", id),
                new SkinResponseListener(listener), new SkinResponseListener(listener), 3);
        request.retryPolicy = new RetryPolicy(10000, 1);
        request.retryServerErrors = true;
        App.requestQueue.add(request);
    }
}
