/*
 * Holds the dialog's observable state and builds its button labels. The constructor probes for the
 * com.mojang.minecraftpe package and builds both labels. It then hooks ChangeListener kinds 0 and
 * 1 to gallerySaved and norvatraSaved, so each later set on those flags rebuilds the matching
 * label. Gallery labels are built on App.executor by UpdateTask because their count comes from the
 * database, while norvatra labels are built inline.
 */
package app.dialog;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.databinding.h_2;
import androidx.databinding.i_2;
import androidx.lifecycle.AndroidViewModel;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;

/**
 * Gallery and norvatra state are observable fields bound to the dialog layout. Counts are cached
 * for the "/200" and "/50" labels.
 */
public final class SaveSkinViewModel extends AndroidViewModel {
    public final boolean minecraftInstalled;
    public final h_2 norvatraSaved = new h_2(false);
    public final h_2 gallerySaved = new h_2(false);
    /**
     * Written by UpdateTask on the executor thread, so readers see the count from the last rebuild
     * that finished.
     */
    public int galleryCount = 0;
    public int norvatraCount = 0;
    /**
     * Checked by SaveSkinDialog.onGalleryClick, which starts no gallery save while it is true.
     */
    public final h_2 pending = new h_2(false);
    public final i_2 galleryLabel = new i_2();
    public final i_2 galleryDeleteLabel = new i_2();
    public final i_2 norvatraLabel = new i_2();
    public final i_2 norvatraDeleteLabel = new i_2();
    public final h_2 galleryFull = new h_2(false);
    public final h_2 norvatraFull = new h_2(false);

    public SaveSkinViewModel(Application application) {
        super(application);
        boolean installed;
        PackageManager packageManager = application.getPackageManager();
        try {
            // The returned gids are discarded; only whether the lookup throws
            // NameNotFoundException matters.
            packageManager.getPackageGids("com.mojang.minecraftpe");
            installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
            installed = false;
        }
        this.minecraftInstalled = installed;
        updateGalleryLabel(this.gallerySaved.value);
        updateNorvatraLabel(this.norvatraSaved.value);
        // Callbacks fire only on later changes, which is why both labels are built explicitly just
        // above.
        this.gallerySaved.addOnPropertyChangedCallback(new ChangeListener(0, this));
        this.norvatraSaved.addOnPropertyChangedCallback(new ChangeListener(1, this));
    }

    public final void updateGalleryLabel(boolean saved) {
        StringBuilder labelBuilder = new StringBuilder();
        StringBuilder deleteLabelBuilder = new StringBuilder();
        // Fresh builders for each call keep concurrent rebuilds from sharing text.
        App.executor.execute(new UpdateTask(this, saved, labelBuilder, deleteLabelBuilder));
    }

    public final void updateNorvatraLabel(boolean saved) {
        StringBuilder labelBuilder = new StringBuilder();
        StringBuilder deleteLabelBuilder = new StringBuilder();
        // Cached so ResultListener can tell whether App.packSkinIds changed size since the label was
        // built.
        this.norvatraCount = App.packSkinIds.size();
        // App.packSkinIds is in memory, so this runs synchronously. An unsaved skin with 7 entries
        // reads "... (7/50)".
        if (saved) {
            labelBuilder.append(getApplication().getString(R.string.btnOpenNorvatra));
            this.norvatraDeleteLabel.set(deleteLabelBuilder.append(getApplication().getString(R.string.delFromNorvaTra)).append(" (").append(this.norvatraCount).append("/50)").toString());
        } else {
            labelBuilder.append(getApplication().getString(R.string.saveToNorvatra));
            labelBuilder.append(" (");
            labelBuilder.append(this.norvatraCount);
            labelBuilder.append("/50)");
        }
        this.norvatraLabel.set(labelBuilder.toString());
    }
}
