package renvovik;

import app.renderer.PendingAction;

import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;

import listener.ResultListener;

public final class SkinUpdateRunnable implements PendingAction, ResultListener {
   public final int mode;
   public final SingleSkinActivity activity;

   public SkinUpdateRunnable(SingleSkinActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Runs as the renderer's pending action. It refreshes the network data of the skin shown, by
      // its id.
      SingleSkinActivity activity = this.activity;
      activity.viewModel.updateNetSkinData(activity.skin.getId());
   }
}
