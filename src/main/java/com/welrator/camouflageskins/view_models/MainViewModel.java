package com.welrator.camouflageskins.view_models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.NorvaTra;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import livedata.LiveEvent;

import app.skins.DbQueryTask;

/**
 * Loads the pack ids and the favourite and saved counts once, when the view model is built.
 */
public final class MainViewModel extends AndroidViewModel {

    private final LiveEvent showInterstitial = new LiveEvent();

    MutableLiveData skinsLoaded = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
        loadNorvaTraIds();
        requestFavsCount();
        requestSavedCount();
    }

    /**
     * Blocks the calling thread until the database query finishes, so the constructor waits too.
     * If the pack is missing or the query fails, App.packSkinIds is left as it was.
     */
    private void loadNorvaTraIds() {
        try {
            NorvaTra pack = (NorvaTra) App.executor.submit(new DbQueryTask(App.favoritesDb, 1, NorvaTra.firstPackId)).get();
            if (pack != null) {
                App.packSkinIds.clear();
                App.packSkinIds.addAll(pack.getSkinIdsList());
                // Empty and null ids are dropped before counting, so packCountLiveData gets the
                // number of real ids only.
                App.packSkinIds.removeAll(Arrays.asList("", null));
                App.packCountLiveData.postValue(App.packSkinIds.size());
            }
        } catch (ExecutionException | InterruptedException ignored) {
        }
    }

    /**
     * Runs on App.executor (see requestFavsCount), which keeps the count query off the main thread.
     * postValue is used because of that.
     */
    private static void loadFavsCount() {
        int count = App.favoritesDb.countFavorites();
        App.favoritesCountLiveData.postValue(count);
    }

    private static void loadSavedCount() {
        int count = App.database.getSavedSkinsDao().getCount();
        App.savedCountLiveData.postValue(count);
    }

    public static void refreshFavsCount() {
        loadFavsCount();
    }

    public static void refreshSavedCount() {
        loadSavedCount();
    }

    private void requestFavsCount() {
        App.executor.execute(MainViewModel::refreshFavsCount);
    }
    private void requestSavedCount() {
        App.executor.execute(MainViewModel::refreshSavedCount);
    }

    public void setShowInterstitial(Boolean value) {
        showInterstitial.setValue(value);
    }

    /**
     * setValue must be called on the main thread.
     */
    public void setSkinsLoaded(boolean loaded){
        skinsLoaded.setValue(loaded);
    }
    @Override
    public void onCleared() {
        super.onCleared();
    }

    public LiveData getShowInterstitial() {
        return showInterstitial;
    }
    public LiveData getSkinsLoaded() {
        return skinsLoaded;
    }
}
