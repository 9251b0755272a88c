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

    public MainViewModel(Application mApplication) {
        super(mApplication);
        getNorvaTraIds();
        getFavsCount();
        getSavedCount();
    }

    /**
     * Blocks the calling thread until the database query finishes, so the constructor waits too.
     * If the pack is missing or the query fails, App.entries is left as it was.
     */
    private void getNorvaTraIds() {
        try {
            NorvaTra contentItem = (NorvaTra) App.executor.submit(new DbQueryTask(App.adManager, 1, "1")).get();
            if (contentItem != null) {
                App.entries.clear();
                App.entries.addAll(contentItem.getSkinIdsList());
                // Empty and null ids are dropped before counting, so favoriteLiveData gets the
                // number of real ids only.
                App.entries.removeAll(Arrays.asList("", null));
                App.favoriteLiveData.postValue(App.entries.size());
            }
        } catch (ExecutionException | InterruptedException ignored) {
        }
    }

    /**
     * Runs on App.executor (see getFavsCount), which keeps the count query off the main thread.
     * postValue is used because of that.
     */
    private static void loadFavsCount() {
        int count = App.adManager.countFavorites();
        App.pickLiveData.postValue(count);
    }

    private static void loadSavedCount() {
        int count = App.database.getSavedSkinsDao().getCount();
        App.demoLiveData.postValue(count);
    }

    public static void refreshFavsCount() {
        loadFavsCount();
    }

    public static void refreshSavedCount() {
        loadSavedCount();
    }

    private void getFavsCount() {
        App.executor.execute(MainViewModel::refreshFavsCount);
    }
    private void getSavedCount() {
        App.executor.execute(MainViewModel::refreshSavedCount);
    }

    public void setShowInterstitial(Boolean value) {
        showInterstitial.setValue(value);
    }

    /**
     * setValue must be called on the main thread.
     */
    public void setSkinsLoaded(boolean $bool){
        skinsLoaded.setValue($bool);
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
