/*
 * Glide target that receives a loaded skin bitmap for one of two screens, chosen by mode: 0 means
 * SingleSkinActivity, and any other value means SkinViewGLActivity. While the activity's loaded
 * flag is false, handleBitmap hides the progress bar and stores the bitmap. It also marks
 * 64-pixel-high textures as new and passes them to the renderer. onLoadCleared sets loaded to
 * true, and any bitmap arriving after that is ignored.
 */
package renvovik;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.skinrenderer.SkinViewGLActivity;

public final class SkinBitmapCallback extends CustomTarget {
   public final int mode;
   public final AppCompatActivity target;

   public SkinBitmapCallback(AppCompatActivity target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   public final void handleBitmap(Bitmap bitmap) {
      int mode = this.mode;
      Object target = this.target;
      if (mode != 0) {
         SkinViewGLActivity activity = (SkinViewGLActivity) target;
         if (!activity.loaded) {
            activity.progressBar.setVisibility(View.GONE);
            activity.bitmap = bitmap;
            // Only a height of 64 sets isNew. Other heights leave the current value, since isNew
            // is never reset to false here.
            if (bitmap.getHeight() == 64) {
               activity.isNew = true;
            }

            // The GL screen uses its own isAlex field.
            activity.renderer.setBitmap(activity.bitmap, activity.isAlex, activity.isNew);
         }
      } else {
         SingleSkinActivity activity = (SingleSkinActivity) target;
         if (!activity.loaded) {
            activity.progressBar.setVisibility(View.GONE);
            activity.bitmap = bitmap;
            if (bitmap.getHeight() == 64) {
               activity.isNew = true;
            }

            // This screen reads isAlex from activity.skin, so the skin must already be set when
            // the bitmap arrives.
            activity.renderer.setBitmap(activity.bitmap, activity.skin.isAlex(), activity.isNew);
         }
      }

   }

   @Override
   public final void onLoadCleared(Drawable placeholder) {
      int mode = this.mode;
      Object target = this.target;
      // Setting loaded to true makes handleBitmap ignore any later bitmap for that activity.
      if (mode != 0) {
         ((SkinViewGLActivity) target).loaded = true;
      } else {
         ((SingleSkinActivity) target).loaded = true;
      }

   }

   @Override
   public final void onResourceReady(Object resource, Transition transition) {
      // Both branches do the same thing, because handleBitmap branches on mode itself. The cast
      // means the request must load a Bitmap.
      switch (this.mode) {
         case 0:
            this.handleBitmap((Bitmap) resource);
            break;
         default:
            this.handleBitmap((Bitmap) resource);
      }

   }

   @Override
   public final void onLoadStarted(Drawable placeholder) {
   }
}
