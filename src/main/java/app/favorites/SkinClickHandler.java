/*
 * Serves the favorites fragment as three listeners: pull-to-refresh, skin taps from the adapter,
 * and banner height changes. Every method reads the fragment's public fields, so it only works
 * once onCreateView has set the adapter, view model and views.
 */
package app.favorites;

import android.content.Intent;
import android.os.Parcelable;


import adapters.OnSkinActionListener;
import config.AppConfig;
import app.dialogs.DemoModeDialog;
import appbar.listeners.HeightChangeListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.models.Skin;

public final class SkinClickHandler implements HeightChangeListener, OnRefreshListener, OnSkinActionListener {

    public final FavoritesFragment fragment;

    @Override
    public final void onRefresh() {
        FavoritesFragment fragment = this.fragment;
        // An empty list has nothing to reload, so the spinner stops at once; otherwise favorites
        // reload with the refresh flag true, and the kind 2 observer stops the spinner later.
        if (fragment.adapter.items.size() == 0) {
            fragment.swipeRefresh.setRefreshing(false);
        } else {
            fragment.viewModel.getFavoritesFromDb(true);
        }
    }

    @Override
    public final void onSkinAction(int position, Skin skin, boolean selected) {
        FavoritesFragment favoritesFragment = this.fragment;

        // Taps are ignored while the activity is missing or finishing.
        if (favoritesFragment.getActivity() != null && !favoritesFragment.getActivity().isFinishing()) {
            if (AppConfig.demoMode) {
                // The tag lookup keeps repeated taps from stacking demo dialogs; in demo mode no
                // tap opens a skin.
                if (favoritesFragment.getActivity().getSupportFragmentManager().findFragmentByTag("DemoDialog") == null) {
                    DemoModeDialog demoModeDialog = new DemoModeDialog();
                    demoModeDialog.setCancelable(false);
                    demoModeDialog.show(favoritesFragment.getActivity().getSupportFragmentManager(), "DemoDialog");
                    return;
                }
                return;
            }
            Intent intent = new Intent(favoritesFragment.getActivity(), SingleSkinActivity.class);
            // Sends the tapped adapter position along with the skin, which must be Parcelable for
            // this cast.
            intent.putExtra("adapterPos", position);
            intent.putExtra("singleSkin", (Parcelable) skin);
            favoritesFragment.launcher.launch(intent);
            // Called right after the launch, so the new activity slides in from the left.
            favoritesFragment.getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    @Override
    public final void onHeightChanged() {
        FavoritesFragment fragment = this.fragment;
        // Padding changes only on a difference: banner 150 px with padding 0 gives setPadding(0,
        // 0, 0, 150), and a repeat call at 150 does nothing; left, top and right padding become 0.
        if (fragment.bannerLayout.getHeight() != fragment.recyclerView.getPaddingBottom()) {
            fragment.recyclerView.setPadding(0, 0, 0, fragment.bannerLayout.getHeight());
        }
    }

    public SkinClickHandler(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
}
