/*
 * One callback class serves two launchers, told apart by mode. Mode 0 receives a Boolean
 * permission result: a grant repeats the download click, and a permanent denial shows a black
 * snackbar with a settings action. Other modes receive an ActivityResult from the 3D view and copy
 * the returned rotation onto this activity's skin view and renderer.
 */
package renvovik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.renderer.CubeRenderer;

import click.ClickHandler;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;

/**
 * Mode 0 receives the storage permission result. Any other mode receives the result returned by
 * the 3D view activity.
 */
public final class SkinResultCallback implements ActivityResultCallback {
   public final int mode;
   public final SingleSkinActivity activity;

   public SkinResultCallback(SingleSkinActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object value) {
      int mode = this.mode;
      SingleSkinActivity activity = this.activity;
      // Mode 0 results are Booleans and are handled in the else branches below.
      if (mode != 0) {
         ActivityResult result = (ActivityResult) value;
         // resumed is set for every result, including a cancelled one.
         activity.resumed = true;
         // Rotation is restored only on RESULT_OK, and only if data came back.
         if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
               // Missing extras give a rotation of 0. The matrix is taken as returned and may be
               // null.
               float xRotation = data.getFloatExtra("xVal", 0.0F);
               float yRotation = data.getFloatExtra("yVal", 0.0F);
               float[] rotationMatrix = data.getFloatArrayExtra("rotMatrix");
               activity.skinView.setXrot(xRotation);
               activity.skinView.setYrot(yRotation);
               // The renderer keeps the array it is given; no copy is made here.
               activity.renderer.rotationMatrix = rotationMatrix;
               // The viewer's animation control toggles this static flag, so the button state here
               // is refreshed from it.
               activity.binding.setSelected(CubeRenderer.limbAnimation);
            }
         }

      } else if ((Boolean) value) {
         // On grant, the download click is repeated so the save continues.
         activity.downloadButton.callOnClick();
      } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
         // permission permanently denied: point the user to the settings
         Snackbar bar = Snackbar.make(activity.coordinatorLayout, "", Snackbar.LENGTH_LONG);
         // The bar's view is cast to the snackbar layout to recolor it and to replace the empty
         // initial text. A denial where a rationale can still be shown displays nothing.
         ViewGroup barView = (ViewGroup) bar.getView();
         ((Snackbar.SnackbarLayout) barView).setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.black));
         Context context = bar.getContext();
         CharSequence text = context.getText(R.string.storage_denied_message);
         ((SnackbarContentLayout) barView.getChildAt(0)).getMessageView().setText(text);
         // The settings action is a ClickHandler of kind 5 that receives this callback.
         ClickHandler action = new ClickHandler(5, this);
         bar.setAction(context.getText(R.string.nav_settings), action);
         // show queues the bar, which stays for LENGTH_LONG.
         bar.show();
      }

   }
}
