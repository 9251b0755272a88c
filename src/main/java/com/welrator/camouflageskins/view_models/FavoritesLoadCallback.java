/*
 * Passes the result of a favorites download back to a SkinListViewModel. On success the skins are
 * handed to the database update and become the model's list. On error the current list is posted
 * again, with the error.
 */
package com.welrator.camouflageskins.view_models;

import com.welrator.camouflageskins.models.Skin;

import java.util.List;

import app.state.ItemsState;

import com.android.volley.VolleyError;

import app.skins3.SkinsCallback;

public final class FavoritesLoadCallback implements SkinsCallback {

    final SkinListViewModel viewModel;

    @Override
    public void onSkinsDownloaded(List<Skin> skins, int count) {
        viewModel.updateFavoritesInDb(skins);
        // Cleared and then refilled, so itemsData holds just the downloaded skins, in their order.
        viewModel.itemsData.clear();
        viewModel.itemsData.addAll(skins);
        viewModel.itemsList.postValue(new ItemsState(false, viewModel.itemsData, null));
    }

    @Override
    public void onError(VolleyError error, List<Skin> skins) {
        viewModel.itemsList.postValue(new ItemsState(false, viewModel.itemsData, error));
    }

    public FavoritesLoadCallback(SkinListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
