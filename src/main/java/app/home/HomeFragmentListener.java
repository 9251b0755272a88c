/*
 * Callback hub for one home fragment: it opens the skin detail screen on an item action, reloads
 * from position 0 on pull-to-refresh, keeps the list padding in step with the banner height, and
 * handles the detail screen's result. The fragment creates a separate instance for each role, and
 * every instance reads and changes the same fragment's fields.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.ads.AdManager;
import appbar.listeners.HeightChangeListener;
import adapters.OnSkinActionListener;
import config.AppConfig;
import app.dialogs.DemoModeDialog;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.models.Skin;

public final class HomeFragmentListener implements OnSkinActionListener,
        ActivityResultCallback,
        OnRefreshListener, HeightChangeListener {

    public final BaseHomeFragment home;

    public HomeFragmentListener(BaseHomeFragment home) {
        this.home = home;
    }

    @Override
    public final void onSkinAction(int adapterPos, Skin skin, boolean needShowAd) {
        if (home.getActivity() == null || home.getActivity().isFinishing())
            return;

        if (AppConfig.demoMode) {
            // Demo Mode
            if (home.getActivity().getSupportFragmentManager().findFragmentByTag("DemoDialog") == null) {
                DemoModeDialog dialog = new DemoModeDialog();
                dialog.setCancelable(false);
                dialog.show(home.getActivity().getSupportFragmentManager(), "DemoDialog");
            }
            return;
        }

        Intent intent = new Intent(home.getActivity(), SingleSkinActivity.class);
        // The result handler reads the same "adapterPos" key back from the returned data.
        intent.putExtra("adapterPos", adapterPos);
        intent.putExtra("singleSkin", (Parcelable) skin);
        home.pickSkinLauncher.launch(intent);

        home.getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public final void onRefresh() {
        // Refresh list
        InfiniteScrollListener.loading = true;
        // Resets the scroll listener's count of held items and reloads from 0 with fromScratch
        // set.
        home.scrollListener.adapterSize = 0;
        home.loadData(0, true);
    }

    @Override
    public final void onHeightChanged() {
        // Skipped before any item count is known, between onStop and onStart when
        // homeOffsetListener is null, and before the app bar has a height.
        if (home.skinAdapter.totalCount > 0 && home.homeOffsetListener != null &&
                home.appBar.getHeight() > 0) {
            if (home.bannerLayout.getHeight() != home.recyclerView.getPaddingBottom())
                home.updateBannerPadding(home.homeOffsetListener.offset);
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (home.getActivity() == null || home.getActivity().isFinishing()) return;

            // Show interstitial
            Boolean show = Boolean.TRUE;
            home.mainViewModel.setShowInterstitial(show);

            AdManager.initAdLoader(home.getActivity().getApplicationContext());

            Intent data = result.getData();
            if (data != null) {
                // -1 is returned when the key is absent. The row is then redrawn with a Boolean
                // payload instead of a full rebind.
                int selectedPosition = data.getIntExtra("adapterPos", -1);
                if (selectedPosition != -1) {
                    home.skinAdapter.notifyItemChanged(selectedPosition, show);
                }
            }
        }
    }


}
