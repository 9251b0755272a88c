/*
 * Brings the save dialog's view model in line with the database after the gallery screen closes.
 */
package tasks;

import app.dialog.SaveSkinDialog;
import app.dialog.SaveSkinViewModel;

import com.welrator.camouflageskins.App;

/**
 * Runs on App.executor when the gallery screen opened from the save dialog returns (kind 3, the
 * only kind used): the gallery may have changed there, so membership and the "(n/200)" label are
 * brought up to date, and the full flag is cleared.
 */
public final class SwitchTask implements Runnable {
    public final SaveSkinDialog dialog;

    public SwitchTask(int kind, SaveSkinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The view model is read when the task runs, not when it was queued.
        SaveSkinViewModel viewModel = dialog.viewModel;
        // A membership change rebuilds the label through the view model's own listener; otherwise
        // it is rebuilt here when only the count moved.
        if (!dialog.syncGallerySaved() && viewModel.galleryCount != App.database.getSavedSkinsDao().getCount()) {
            // Because && short-circuits, the count query runs only when syncGallerySaved returned
            // false.
            viewModel.updateGalleryLabel(viewModel.gallerySaved.value);
        }
        viewModel.galleryFull.set(false);
    }
}
