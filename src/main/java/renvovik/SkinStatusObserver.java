/*
 * Observes LiveData in four modes that fall into two roles. Modes 0 and 1 take the Boolean ad
 * result from AdManager.loadingState and then save the skin for a SingleSkinActivity. Mode 0
 * registers the activity's saveStatusObserver on SkinFiles.skinStatus and calls
 * SkinFiles.saveSkin. Mode 1 calls AppFileUtils.saveToNorvaTra, counts a download and marks the
 * dialog's norvatraSaved flag. Both modes detach the activity's matching ad observer and reset
 * loadingState to null. Modes 2 and 3 take ApiResponse values from SkinFiles.skinStatus: mode 2
 * updates the activity, and any other mode updates a SaveSkinDialog. They remove themselves on the
 * statuses they handle as final.
 */
package renvovik;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ads.AdManager;
import app.consent.AppFileUtils;
import app.dialog.SaveSkinDialog;
import app.dialog.SaveSkinViewModel;
import app.skins.SkinFiles;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.models.ApiResponse;

public final class SkinStatusObserver implements Observer {
   public final int mode;
   public final Object target;

   public SkinStatusObserver(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.mode) {
         case 0:
            this.handleAdResult((Boolean) value);
            break;
         case 1:
            this.handleAdResult((Boolean) value);
            break;
         case 2:
            this.handleStatus((ApiResponse) value);
            break;
         default:
            this.handleStatus((ApiResponse) value);
      }

   }

   /**
    * Any mode other than 2 treats the target as a SaveSkinDialog. Mode 2 treats it as a
    * SingleSkinActivity.
    */
   public final void handleStatus(ApiResponse response) {
      int mode = this.mode;
      Object target = this.target;
      SingleSkinActivity activity;
      if (mode != 2) {
         SaveSkinDialog dialog;
         // Status 4 keeps observing and posts a follow-up task on the dialog's handler after 200
         // ms.
         if (response.status == 4) {
            ((SaveSkinDialog) target).handler.postDelayed(new androidx.activity.MixedTasks(15, this), 200L);
         } else if (response.status == 1) {
            dialog = (SaveSkinDialog) target;
            // Passing null removes every pending callback on the handler, including delayed tasks
            // posted for status 4.
            dialog.handler.removeCallbacksAndMessages((Object) null);
            SkinFiles.skinStatus.removeObserver(this);
            dialog.viewModel.pending.set(false);
            // Status 1 is the only one that sets gallerySaved. Every other status only clears
            // pending and stops observing.
            dialog.viewModel.gallerySaved.set(true);
         } else {
            dialog = (SaveSkinDialog) target;
            dialog.handler.removeCallbacksAndMessages((Object) null);
            SkinFiles.skinStatus.removeObserver(this);
            dialog.viewModel.pending.set(false);
         }
      } else if (response.status == 1) {
         activity = (SingleSkinActivity) target;
         activity.viewModel.incrementDownloads(activity.skin.getId());
         SkinFiles.skinStatus.removeObserver(this);
      } else if (response.status == 3) {
         SingleSkinActivity.showSnackbar(((SingleSkinActivity) target).coordinatorLayout, response.message);
         SkinFiles.skinStatus.removeObserver(this);
      } else if (response.status == 2) {
         activity = (SingleSkinActivity) target;
         SingleSkinActivity.showSnackbar(activity.coordinatorLayout, activity.getString(R.string.skin_save_failed));
         SkinFiles.skinStatus.removeObserver(this);
      }

   }

   /**
    * Mode 0 goes to the gallery save below. Any other mode takes the branch that follows. A null
    * result is ignored in both cases.
    */
   public final void handleAdResult(Boolean result) {
      int mode = this.mode;
      Object target = this.target;
      if (mode != 0) {
         if (result != null) {
            // True only clears adRequired. The save goes ahead for both true and false.
            if (result) {
               ((SingleSkinActivity) target).adRequired = false;
            }

            SingleSkinActivity activity = (SingleSkinActivity) target;
            AppFileUtils.saveToNorvaTra(activity.getApplicationContext(), App.favoritesDb, activity.skin);
            activity.viewModel.incrementDownloads(activity.skin.getId());
            SaveSkinDialog dialog = activity.saveDialog;
            if (dialog != null) {
               SaveSkinViewModel viewModel = dialog.viewModel;
               if (viewModel != null) {
                  viewModel.norvatraSaved.set(true);
               }
            }

            // The activity's ad observer is detached before loadingState is reset. Any observer
            // still attached receives null, which this method ignores, so the reset does not start
            // a second save.
            MutableLiveData adResult = AdManager.loadingState;
            adResult.removeObserver(activity.packAdObserver);
            adResult.setValue(null);
         }
      } else if (result != null) {
         if (result) {
            ((SingleSkinActivity) target).adRequired = false;
         }

         LiveData skinStatus = SkinFiles.skinStatus;
         SingleSkinActivity activity = (SingleSkinActivity) target;
         // The observer is registered before saveSkin starts, so status values produced by the
         // save reach it. It is tied to the activity's lifecycle.
         skinStatus.observe(activity, activity.saveStatusObserver);
         SkinFiles.saveSkin(activity.getApplicationContext(), activity.skin);
         MutableLiveData adResult = AdManager.loadingState;
         adResult.removeObserver(activity.galleryAdObserver);
         adResult.setValue(null);
      }

   }
}
