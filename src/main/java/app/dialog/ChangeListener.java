/*
 * Reacts to data-binding property changes according to kind. Kinds 0 and 1 rebuild a
 * SaveSkinViewModel label from the flag's current value. Kind 2 reads the dialog's gallerySaved
 * flag and posts a ShimmerTask to the dialog's main-looper handler.
 */
package app.dialog;

import android.os.Handler;

import androidx.databinding.Observable;

/**
 * kind 0 refreshes the gallery label and kind 1 the norvatra label, both for a SaveSkinViewModel.
 * Kind 2 drives the dialog shimmer.
 */
public final class ChangeListener extends Observable.OnPropertyChangedCallback {
    /**
     * Must match the runtime type of target: any kind other than 0 or 1 takes the dialog branch
     * and casts target to SaveSkinDialog.
     */
    public final int kind;
    public final Object target;

    public ChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SaveSkinViewModel saveSkinViewModel = (SaveSkinViewModel) target;
                saveSkinViewModel.updateGalleryLabel(saveSkinViewModel.gallerySaved.value);
                return;
            case 1:
                SaveSkinViewModel norvatraViewModel = (SaveSkinViewModel) target;
                norvatraViewModel.updateNorvatraLabel(norvatraViewModel.norvatraSaved.value);
                return;
            default:
                SaveSkinDialog saveSkinDialog = (SaveSkinDialog) target;
                boolean saved = saveSkinDialog.viewModel.gallerySaved.value;
                Handler handler = saveSkinDialog.handler;
                // A saved skin posts ShimmerTask kind 0 (start) and an unsaved one posts kind 1
                // (stop).
                if (saved) {
                    handler.post(new ShimmerTask(this, 0));
                } else {
                    handler.post(new ShimmerTask(this, 1));
                }
                return;
        }
    }
}
