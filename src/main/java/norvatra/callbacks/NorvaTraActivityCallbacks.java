/*
 * Acts as the activity's single refresh, activity-result, skin-action and height-change callback,
 * and each call works on the one NorvaTraActivity. Tapping a skin opens SingleSkinActivity through
 * resultLauncher. Its result comes back to onActivityResult, which uses the "adapterPos" extra to
 * redraw that row. A pull to refresh posts a DelayedTask in mode 2, which shows the progress bar
 * after 500 ms. NorvaTraObserver's item-list branch cancels that task when data arrives.
 */
package norvatra.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import appbar.listeners.HeightChangeListener;

import app.ads.AdManager;
import app.consent.AppFileUtils;
import adapters.OnSkinActionListener;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.view_models.UpdateType;

public final class NorvaTraActivityCallbacks implements OnRefreshListener, ActivityResultCallback, OnSkinActionListener, HeightChangeListener {
    public final NorvaTraActivity activity;

    public NorvaTraActivityCallbacks(NorvaTraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkinAction(int position, Skin skin, boolean remove) {
        NorvaTraActivity activity = this.activity;
        // Taps and removals are ignored while creatingPack is true.
        if (!activity.viewModel.creatingPack.get()) {
            if (remove) {
                // A removal only deletes through the view model and returns without opening any
                // screen.
                activity.viewModel.deleteItem(skin);
                return;
            }
            Intent intent = new Intent(activity, SingleSkinActivity.class);
            // adapterPos is what onActivityResult later reads back from the result Intent to know
            // which row to refresh.
            intent.putExtra("adapterPos", position);
            intent.putExtra("singleSkin", (Parcelable) activity.adapter.items.get(position));
            intent.putExtra("hide_download_btn", true);
            activity.resultLauncher.launch(intent);
            // The slide animation is applied right after launching, so it covers the transition
            // into SingleSkinActivity.
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }
    
    @Override
    public final void onHeightChanged() {
        activity.updateListPadding();
    }

    @Override
    public final void onRefresh() {
        NorvaTraActivity activity = this.activity;
        if (AppFileUtils.isOnline(activity.getApplicationContext())) {
            // The progress bar appears only if loading lasts longer than 500 ms. A faster result
            // removes this pending task before it runs.
            activity.mainHandler.postDelayed(new DelayedTask(activity, 2), 500);
            activity.viewModel.getNorvaTraFromDb(UpdateType.Server);
        } else {
            // When offline, the spinner that the swipe gesture started is stopped here, because no
            // load will arrive to stop it.
            activity.swipeRefresh.setRefreshing(false);
            activity.showMessage(R.string.no_internet_title);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        NorvaTraActivity activity = this.activity;
        // Any result other than RESULT_OK leaves ads and rows alone.
        if (result.getResultCode() == Activity.RESULT_OK) {
            AdManager adManager = activity.adManager;
            if (adManager != null) {
                // adManager may be null, and in that case only the ad loader is initialised.
                adManager.countAndShowInterstitial();
            }
            AdManager.initAdLoader(activity.getApplicationContext());
            
            Intent data = result.getData();
            if (data != null) {
                // -1 marks a missing extra. A real position gets notifyItemChanged with payload
                // TRUE, which asks for a partial rebind of that row.
                final int adapterPos = data.getIntExtra("adapterPos", -1);
                if (adapterPos != -1) {
                    activity.adapter.notifyItemChanged(adapterPos, Boolean.TRUE);
                }
            }
        }
    }
}
