/*
 * Receives the network result for a pack's skins. Both outcomes post a not-loading ItemsState to
 * the model's itemsList and then end the load through setLoadEnd.
 */
package com.welrator.camouflageskins.view_models;

import com.welrator.camouflageskins.models.Skin;

import java.util.ArrayList;
import java.util.List;

import app.state.ItemsState;

import com.android.volley.VolleyError;

import app.skins3.SkinsCallback;

public final class NorvaTraNetworkCallback implements SkinsCallback {

    final NorvaTraViewModel viewModel;

    @Override
    public void onSkinsDownloaded(List<Skin> skinsList, int count) {
        viewModel.itemsList.postValue(new ItemsState(false, skinsList, null));
        viewModel.setLoadEnd();
    }

    @Override
    public void onError(VolleyError error, List<Skin> skinsList) {
        // Copying into a new list turns a null skinsList into an empty one and keeps the posted
        // list apart from the caller's.
        List<Skin> nextList = new ArrayList<>();
        if (skinsList != null) nextList.addAll(skinsList);
        viewModel.itemsList.postValue(new ItemsState(false, nextList, error));
        viewModel.setLoadEnd();
    }

    public NorvaTraNetworkCallback(NorvaTraViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
