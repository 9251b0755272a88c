/*
 * Observes LiveData for SingleSkinActivity, with mode choosing what the value is. In any nonzero
 * mode the value is a Boolean that picks the filled or outlined favorite icon on the floating
 * button. In mode 0 the value is a Resource from a skin load. On success it runs a RepositoryTask
 * for the skin on Room's transaction executor, stores the skin on the activity, fills the counters
 * and hands the bitmap to the renderer. On error it replaces any visible toast with the error
 * message.
 */
package renvovik;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.consent.AppFileUtils;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.models.Skin;

import androidx.room.RoomDatabase;

import com.android.volley.VolleyError;

import dao.SkinRepository;

import resource.Resource;

import tasks.RepositoryTask;

import util.future.SettableResult;

public final class SkinActivityObserver implements Observer {
   public final int mode;
   public final SingleSkinActivity activity;

   public SkinActivityObserver(SingleSkinActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      int mode = this.mode;
      SingleSkinActivity activity = this.activity;
      if (mode != 0) {
         Boolean enabled = (Boolean) value;
         // True shows the filled favorite icon, and false shows the outlined one.
         if (enabled) {
            activity.fab.setImageResource(R.drawable.ic_favorite_white_24dp);
         } else {
            activity.fab.setImageResource(R.drawable.ic_favorite_border_white_24dp);
         }

      } else {
         Resource resource = (Resource) value;
         // The refresh spinner stops before the branch, so it stops on both success and error.
         activity.swipeRefreshLayout.setRefreshing(false);
         if (resource.error == null) {
            Skin skin = (Skin) resource.data;
            SkinRepository repository = activity.repository;
            RoomDatabase database = repository.database;
            RepositoryTask task = new RepositoryTask(repository, skin, 6);
            Executor executor = database.getTransactionExecutor();
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
            // null that follows is never reached.
            if (executor == null) {
               Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
               throw null;
            }

            SettableResult future = new SettableResult();
            // The task and its SettableResult run on Room's transaction executor, off the UI
            // thread, and the UI updates below proceed without waiting for them.
            executor.execute(new androidx.appcompat.widget.j_2(task, future, 6));
            // Must be set before setBitmap, because the renderer call reads
            // activity.skin.isAlex().
            activity.skin = skin;
            activity.viewsView.setText(skin.getViews());
            activity.uploadsView.setText(skin.getUploads());
            activity.favoriteView.setText(skin.getFavorite());
            activity.renderer.setBitmap(activity.bitmap, activity.skin.isAlex(), activity.isNew);
         } else {
            // The error is cast to VolleyError, so Resources sent to this observer must carry
            // Volley errors.
            String message = AppFileUtils.getErrorMessage(activity.getApplicationContext(), (VolleyError) resource.error);
            Toast toast = activity.toast;
            // Cancelling the previous toast and storing the new one keeps at most one message on
            // screen at a time.
            if (toast != null) {
               toast.cancel();
            }

            (activity.toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT)).show();
         }
      }

   }
}
