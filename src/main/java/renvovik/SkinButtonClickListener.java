/*
 * Handles clicks on SingleSkinActivity's buttons, with mode choosing the action. Mode 0 toggles
 * the favorite and shows a snackbar, and mode 1 sets a pending action and a zoom range on the
 * renderer. Mode 2 flips the static limb-animation flag and updates the binding, and mode 3 flips
 * static auto-spin. Any other mode opens SaveSkinDialog for the current skin, but on SDK 29 or
 * lower it first asks for storage-write permission.
 */
package renvovik;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.SkinDetailBinding2;
import app.dialog.SaveSkinDialog;
import app.renderer.CubeMesh;
import app.renderer.CubeRenderer;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.models.Skin;

public final class SkinButtonClickListener implements View.OnClickListener {
   public final int mode;
   public final SingleSkinActivity activity;

   public SkinButtonClickListener(SingleSkinActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      SingleSkinActivity activity = this.activity;
      CubeRenderer renderer;
      switch (mode) {
         case 0:
            // The message reflects the state before the toggle: a skin already in favorites gets
            // the "removed" text, and then togleFavorite flips the state.
            if (activity.viewModel.isInFavorite()) {
               SingleSkinActivity.showSnackbar(activity.coordinatorLayout, activity.skin.getId() + " " + activity.getResources().getString(R.string.favorite_removed));
            } else {
               SingleSkinActivity.showSnackbar(activity.coordinatorLayout, activity.skin.getId() + " " + activity.getResources().getString(R.string.favorite_added));
            }

            activity.viewModel.togleFavorite();
            return;
         case 1: {
            renderer = activity.renderer;
            // Only sets renderer fields: a SkinUpdateRunnable in mode 2 as the pending action, and
            // a zoom range from 50 to 2050. Nothing is drawn here.
            renderer.pendingAction = new SkinUpdateRunnable(activity, 2);
            renderer.zoomFrom = 50.0F;
            renderer.zoomTo = 2050.0F;
            return;
         }
         case 2: {
            // This is the new value of the static flag, shared by every renderer.
            // CubeMesh.limbsAnimating is only ever set to true here, never back to false.
            boolean animating = !CubeRenderer.limbAnimation;
            if (animating) {
               CubeMesh.limbsAnimating = true;
            }

            CubeRenderer.limbAnimation = animating;
            SkinDetailBinding2 binding = activity.binding;
            binding.setSelected(CubeRenderer.limbAnimation);
            return;
         }
         case 3:
            // XOR with true flips the static flag.
            CubeRenderer.autoSpin ^= true;
            return;
         default: {
            // On SDK 29 and lower a missing permission, or a null context, launches the permission
            // request and returns without opening the dialog. Nothing here reopens the dialog
            // after the permission is granted.
            if (Build.VERSION.SDK_INT <= 29) {
               Context context = activity.getApplicationContext();
               boolean granted;
               if (context == null || ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                  granted = false;
               } else {
                  granted = true;
               }

               if (!granted) {
                  activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                  return;
               }
            }

            Skin skin = activity.skin;
            Bundle arguments = new Bundle();
            // The skin travels to the dialog as a Parcelable under "skinItem".
            arguments.putParcelable("skinItem", skin);
            SaveSkinDialog saveDialog = new SaveSkinDialog();
            saveDialog.setArguments(arguments);
            saveDialog.setCancelable(true);

            // The dialog is kept on the activity so that SkinStatusObserver can later set
            // norvatraSaved on its view model.
            activity.saveDialog = saveDialog;
            saveDialog.show(activity.getSupportFragmentManager(), "DialogSaveSkin");
            return;
         }
      }
   }
}
