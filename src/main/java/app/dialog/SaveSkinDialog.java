/*
 * Dialog fragment that shows the gallery and norvatra actions for one skin and keeps its flags in
 * step with storage. onCreateDialog builds the binding and SaveSkinViewModel, routes every button
 * to one ClickDispatcher, attaches the shimmer listener and syncs both saved flags from
 * App.database and App.packSkinIds. The click handlers either change those flags directly or pass
 * a save_to code to the parent through showSaveDialog. Flag changes rebuild labels through the
 * view model's own listeners and start or stop the shimmer through stateListener.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.databinding.h_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.binding.MainScreenBase;
import app.binding.MainScreenBinding;
import app.skins.DbQueryTask;
import dispatch.ClickDispatcher;
import app.consent.AppFileUtils;
import app.skins.SkinFiles;

import com.google.android.gms.internal.ads.MixedBuilder;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.ApiResponse;
import com.welrator.camouflageskins.models.SavedSkin;
import com.welrator.camouflageskins.models.Skin;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import renvovik.SkinStatusObserver;

/**
 * A skinItem is required. syncNorvatraSaved and syncGallerySaved dereference it, and it comes only
 * from the "skinItem" argument.
 */
public class SaveSkinDialog extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public MainScreenBase binding;
    public final ActivityResultLauncher galleryLauncher;
    /**
     * Bound to the main looper; ChangeListener kind 2 posts shimmer start and stop here.
     */
    public final Handler handler;
    public final ActivityResultLauncher norvatraLauncher;
    /**
     * Observes SkinFiles.skinStatus from the moment a gallery save starts until onDestroyView.
     */
    public final SkinStatusObserver saveStatusObserver;
    public Skin skinItem;
    public final ClickDispatcher clickListener;
    /**
     * Added to gallerySaved in onCreateDialog and taken off in onDestroy.
     */
    public final ChangeListener stateListener;
    public Toast toast;
    /**
     * Assigned only in onCreateDialog; the click handlers, both sync methods and onDestroy
     * dereference it.
     */
    public SaveSkinViewModel viewModel;

    public SaveSkinDialog() {
        this.handler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());
        this.saveStatusObserver = new SkinStatusObserver(3, this);
        // Both launchers are registered in the constructor because registerForActivityResult must
        // be called before the fragment is created; each result goes to a ResultListener of the
        // matching kind.
        this.galleryLauncher = registerForActivityResult(new StartActivityForResult(), new ResultListener(this, 1));
        this.norvatraLauncher = registerForActivityResult(new StartActivityForResult(), new ResultListener(this, 0));
        this.clickListener = new ClickDispatcher(7, this);
        this.stateListener = new ChangeListener(2, this);
    }

    /**
     * For a saved skin, runs DbQueryTask kind 2 and clears gallerySaved on a true result. When 200
     * skins are stored it shows a toast instead. Otherwise, unless a save is pending, it hands
     * code 1 to the parent.
     */
    public static void onGalleryClick(SaveSkinDialog saveSkinDialog) {
        SaveSkinViewModel saveSkinViewModel = saveSkinDialog.viewModel;
        if (saveSkinViewModel.gallerySaved.value) {
            try {
                FragmentActivity activity = saveSkinDialog.getActivity();
                Skin skin = saveSkinDialog.skinItem;
                String path = SkinFiles.tempDirPath;
                // Blocks the calling thread on the executor's result; a false result or a caught
                // exception leaves gallerySaved set.
                if (((Boolean) App.executor.submit(new DbQueryTask(activity, 2, skin)).get()).booleanValue()) {
                    saveSkinDialog.viewModel.gallerySaved.set(false);
                }
            } catch (ExecutionException | InterruptedException ignored) {
            }
        } else if (saveSkinViewModel.galleryCount >= 200) {
            // galleryCount is the value cached by the last gallery label rebuild, so with 200
            // stored the toast ends in "(200/200)".
            saveSkinDialog.showToast(saveSkinDialog.getResources().getString(R.string.full_gallery) + " (" + saveSkinDialog.viewModel.galleryCount + "/200)");
            saveSkinDialog.viewModel.galleryFull.set(true);
        } else if (!saveSkinViewModel.pending.value) {
            // The status is reset to "Start" before observing, so the observer does not act on a
            // previous save's result. onDestroyView removes it.
            if (App.connectivityReceiver.connected) {
                MutableLiveData status = SkinFiles.skinStatus;
                status.setValue(new ApiResponse(4, "Start"));
                status.observeForever(saveSkinDialog.saveStatusObserver);
            }
            // Code 1 is the gallery save path; onNorvatraClick uses 2.
            saveSkinDialog.showSaveDialog(1);
        }
    }

    /**
     * Does nothing once the activity is gone or finishing. Clearing norvatraSaved after
     * AppFileUtils.removeSkin fires the view model's kind 1 listener, which rebuilds the norvatra
     * label.
     */
    public static void onNorvatraClick(SaveSkinDialog saveSkinDialog) {
        if (saveSkinDialog.getActivity() != null && !saveSkinDialog.getActivity().isFinishing()) {
            if (saveSkinDialog.viewModel.norvatraSaved.value) {
                AppFileUtils.removeSkin(saveSkinDialog.getActivity().getApplicationContext(), App.favoritesDb, saveSkinDialog.skinItem.getId());
                saveSkinDialog.viewModel.norvatraSaved.set(false);
            } else {
                ArrayList packSkinIds = App.packSkinIds;
                // The norvatra holds at most 50 entries. At 50 the toast shows "(50/50)" and
                // norvatraFull is set.
                if (packSkinIds.size() >= 50) {
                    saveSkinDialog.showToast(saveSkinDialog.getResources().getString(R.string.full_norvatra) + " (" + packSkinIds.size() + "/50)");
                    saveSkinDialog.viewModel.norvatraFull.set(true);
                } else {
                    saveSkinDialog.showSaveDialog(2);
                }
            }
        }
    }

    /**
     * saveTo values passed in this class are 1 (gallery), 2 (norvatra), 3 (from onDestroy) and 4
     * (from onCreateDialog after a state change).
     */
    public final void showSaveDialog(int saveTo) {
        // Only publishes a "DialogSaveSkin" fragment result to the parent fragment manager; the
        // listener registered there decides what the save_to code leads to.
        Bundle bundle = new Bundle();
        bundle.putInt("save_to", saveTo);
        getParentFragmentManager().setFragmentResult("DialogSaveSkin", bundle);
    }

    /**
     * Returns silently when there is no live activity; otherwise it replaces any toast still
     * showing rather than queuing a new one.
     */
    public final void showToast(String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used so the toast does not hold the activity.
        Toast newToast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT);
        this.toast = newToast;
        newToast.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.AgeDialogStyle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.skinItem = (Skin) arguments.getParcelable("skinItem");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs on every resume and only when both the dialog and its window exist, so the
            // width is reapplied each time the dialog returns to the foreground.
            Window window = dialog.getWindow();
            if (window != null) {
                // fixed dialog width from resources
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Code 3 is posted before teardown. viewModel must already have been set by
        // onCreateDialog.
        showSaveDialog(3);
        androidx.databinding.a_2 observable = this.viewModel.gallerySaved;
        ChangeListener listener = this.stateListener;
        // detach the state listener if any callbacks are registered
        removeListener:
        {
            androidx.databinding.PropertyChangeRegistry callbacks;
            synchronized (observable) {
                // The callback registry is read under the observable's lock. A null registry means
                // no callback was ever added, so there is nothing to remove.
                callbacks = observable.callbacks;
                if (callbacks == null) {
                    break removeListener;
                }
            }
            callbacks.remove(listener);
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        SkinFiles.skinStatus.removeObserver(this.saveStatusObserver);
        super.onDestroyView();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null || getActivity().isFinishing()) {
            dismiss();
        }
        MixedBuilder builder = new MixedBuilder(getActivity(), R.style.AgeDialogStyle);
        this.binding = (MainScreenBase) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_save_skin, null, false);
        // Scoped to this fragment, so the same SaveSkinViewModel, with the label listeners its
        // constructor installed, is returned for as long as the fragment's ViewModelStore lives.
        this.viewModel = new ViewModelProvider(this).get(SaveSkinViewModel.class);
        MainScreenBinding mainScreenBinding = (MainScreenBinding) this.binding;
        mainScreenBinding.viewModel = this.viewModel;
        // The dirty flags are updated under the binding's own lock. executePendingBindings then
        // applies the view model to the layout at once, not on the next frame.
        synchronized (mainScreenBinding) {
            mainScreenBinding.dirtyFlags |= 512;
        }
        mainScreenBinding.notifyPropertyChanged(16);
        mainScreenBinding.executePendingBindings();
        // All eight buttons share one ClickDispatcher, built with kind 7 and this dialog.
        this.binding.galleryButton.setOnClickListener(this.clickListener);
        this.binding.norvatraButton.setOnClickListener(this.clickListener);
        this.binding.galleryDeleteButton.setOnClickListener(this.clickListener);
        this.binding.norvatraDeleteButton.setOnClickListener(this.clickListener);
        this.binding.tutorialBtn.setOnClickListener(this.clickListener);
        this.binding.galleryFullButton.setOnClickListener(this.clickListener);
        this.binding.norvatraFullButton.setOnClickListener(this.clickListener);
        this.binding.btnCloseDialog.setOnClickListener(this.clickListener);
        // Registered before the syncs below, so a flag that they correct already starts or stops
        // the shimmer.
        this.viewModel.gallerySaved.addOnPropertyChangedCallback(this.stateListener);
        // Both checks run before the test so both flags get synced. Calling them inside the ||
        // would skip syncNorvatraSaved whenever the gallery changed.
        boolean galleryChanged = syncGallerySaved();
        boolean norvatraChanged = syncNorvatraSaved();
        if (galleryChanged || norvatraChanged) {
            // Code 4 tells the parent that stored state differed from the view model's flags, for
            // example because the skin was already in the gallery.
            showSaveDialog(4);
        }
        builder.setView(this.binding.getRoot());
        return builder.create();
    }

    /**
     * Returns true only when norvatraSaved disagreed with App.packSkinIds and was updated, not whether
     * the skin is in the norvatra.
     */
    public final boolean syncNorvatraSaved() {
        // Example: when the id is in App.packSkinIds and norvatraSaved is false, the flag is set
        // to true and the call returns true; calling again returns false.
        boolean contains = App.packSkinIds.contains(this.skinItem.getId());
        h_2 norvatraSaved = this.viewModel.norvatraSaved;
        boolean changed = norvatraSaved.value != contains;
        if (changed) {
            norvatraSaved.set(contains);
        }
        return changed;
    }

    public final boolean syncGallerySaved() {
        try {
            // The DAO lookup by integer id is awaited on the calling thread, and a null record
            // counts as not in the gallery.
            SavedSkin gallerySkin = App.database.getSavedSkinsDao().findById(this.skinItem.getIntId()).get();
            boolean saved = gallerySkin != null;
            h_2 gallerySaved = this.viewModel.gallerySaved;
            boolean changed = gallerySaved.value != saved;
            if (changed) {
                gallerySaved.set(saved);
            }
            return changed;
        } catch (ExecutionException | InterruptedException ignored) {
            // A failed lookup reports no change and leaves gallerySaved as it was.
            return false;
        }
    }
}
