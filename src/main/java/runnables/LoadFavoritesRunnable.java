/*
 * Carries a view model, a skin list and a flag from the database read to App.executor. There run
 * passes all three to the view model's static applyFavoritesFromDb in one call. The fields are
 * final and set in the constructor, so the executor thread sees the values the constructor was
 * given.
 */
package runnables;

import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.view_models.SkinListViewModel;

import java.util.List;

/**
 * Applies the favourites read from the database to the view model on App.executor.
 */
public final class LoadFavoritesRunnable implements Runnable {
    public final SkinListViewModel viewModel;
    public final List<Skin> skins;
    public final boolean fromServer;
    public final int kind;

    public LoadFavoritesRunnable(SkinListViewModel viewModel, List<Skin> skins, boolean fromServer, int kind) {
        this.viewModel = viewModel;
        this.skins = skins;
        this.fromServer = fromServer;
        this.kind = kind;
    }

    @Override
    public void run() {
        SkinListViewModel.applyFavoritesFromDb(viewModel, skins, fromServer);
    }
}
