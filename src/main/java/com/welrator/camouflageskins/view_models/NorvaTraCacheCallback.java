/*
 * Lets a NorvaTraViewModel take parsed cache results through the shared SkinsCallback interface,
 * as NorvaTraNetworkCallback does for network results.
 */
package com.welrator.camouflageskins.view_models;

import com.welrator.camouflageskins.models.Skin;

import java.util.ArrayList;
import java.util.List;

import app.state.ItemsState;

import com.android.volley.VolleyError;

import app.skins3.SkinsCallback;

/**
 * Posts the skins parsed from the disk cache and ends the load so the next getNorvaTraFromDb can
 * run.
 */
public final class NorvaTraCacheCallback implements SkinsCallback {

    final NorvaTraViewModel viewModel;

    @Override
    public void onSkinsDownloaded(List<Skin> skinsList, int count) {
        viewModel.itemsList.postValue(new ItemsState(false, skinsList, null));
        // Without this call inProgress stays true, and every later getNorvaTraFromDb call returns
        // at once.
        viewModel.setLoadEnd();
    }

    @Override
    public void onError(VolleyError error, List<Skin> skinsList) {
        // A new list is posted even when skinsList is null, so observers get an empty list with
        // the error, not null.
        List<Skin> nextList = new ArrayList<>();
        if (skinsList != null) nextList.addAll(skinsList);
        viewModel.itemsList.postValue(new ItemsState(false, nextList, error));
        viewModel.setLoadEnd();
    }

    public NorvaTraCacheCallback(NorvaTraViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
