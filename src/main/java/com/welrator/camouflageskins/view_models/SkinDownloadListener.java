/*
 * Receives the result of a single-skin request for a SkinItemViewModel and posts the skin or the
 * error to its mutableSkinItem. A downloaded skin that is currently a favorite is also passed to a
 * FavoriteWriteTask on App.executor.
 */
package com.welrator.camouflageskins.view_models;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;

import favorite.FavoriteWriteTask;
import resource.Resource;

import com.android.volley.VolleyError;

public final class SkinDownloadListener {

    final SkinItemViewModel viewModel;

    public SkinDownloadListener(SkinItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onSkinDownloaded(Skin skinItem) {
        // A null skin posts nothing and leaves the last value in place.
        if (skinItem == null) {
            return;
        }
        viewModel.mutableSkinItem.postValue(new Resource(skinItem, null));
        if (Boolean.TRUE.equals(viewModel.inFavorite.getValue())) {
            App.executor.execute(new FavoriteWriteTask(App.favoritesDb, skinItem, 0));
        }
    }

    public void onError(VolleyError error) {
        viewModel.mutableSkinItem.postValue(new Resource(null, error));
    }
}
