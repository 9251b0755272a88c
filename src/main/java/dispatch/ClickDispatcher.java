/*
 * Handles every click of the save dialog in one listener by comparing the clicked view with the
 * dialog's binding. The view model's saved flags decide whether the main gallery and norvatra
 * buttons save the skin or navigate. Navigation goes through the dialog's activity-result
 * launchers.
 */
package dispatch;

import android.content.Intent;
import android.view.View;

import app.binding.MainScreenBase;
import app.dialog.SaveSkinDialog;

import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;
import com.welrator.camouflageskins.activity_pick.PickSkinActivity;

/**
 * The buttons of the save dialog (kind 7, the only kind used), told apart by their binding. A gallery or
 * pack button saves the skin there, or opens that screen once the skin is in it; the delete
 * buttons take it out again, the "full" buttons open the screen to make room and the close
 * button dismisses the dialog.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final SaveSkinDialog dialog;

    public ClickDispatcher(int kind, SaveSkinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SaveSkinDialog dialog = this.dialog;
        // Every branch needs the activity, so clicks that arrive after detach or during finishing
        // are dropped.
        if (dialog.getActivity() == null || dialog.getActivity().isFinishing()) {
            return;
        }
        MainScreenBase binding = dialog.binding;
        // && binds tighter than ||. So the full button always opens the picker, while the gallery
        // button opens it only when the skin is already saved.
        if (view == binding.galleryButton && dialog.viewModel.gallerySaved.value || view == binding.galleryFullButton) {
            Intent intent = new Intent(dialog.getActivity(), PickSkinActivity.class);
            intent.putExtra("setPickMod", false);
            dialog.galleryLauncher.launch(intent);
        } else if (view == binding.galleryButton || view == binding.galleryDeleteButton) {
            SaveSkinDialog.onGalleryClick(dialog);
        } else if (view == binding.norvatraButton && dialog.viewModel.norvatraSaved.value || view == binding.norvatraFullButton) {
            dialog.norvatraLauncher.launch(new Intent(dialog.getActivity(), NorvaTraActivity.class));
        } else if (view == binding.norvatraButton || view == binding.norvatraDeleteButton) {
            SaveSkinDialog.onNorvatraClick(dialog);
        } else if (view == binding.tutorialBtn) {
            // Null when that package is not installed, and then the click does nothing.
            Intent launch = dialog.getActivity().getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
            if (launch != null) {
                dialog.startActivity(launch);
            }
        } else {
            // Every other view, including the close button, dismisses the dialog.
            dialog.dismiss();
        }
    }
}
