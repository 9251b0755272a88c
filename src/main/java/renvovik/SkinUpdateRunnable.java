package renvovik;

import app.renderer.PendingAction;

import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class SkinUpdateRunnable implements PendingAction, OnRefreshListener {
   public final int mode;
   public final SingleSkinActivity activity;

   public SkinUpdateRunnable(SingleSkinActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      // Runs when the skin screen is pulled to refresh. It refreshes the network data of the skin
      // shown, by its id.
      SingleSkinActivity activity = this.activity;
      activity.viewModel.updateNetSkinData(activity.skin.getId());
   }
}
