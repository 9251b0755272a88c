package app.favorites;

import app.home.BaseHomeFragment;

public class TopFavoriteFragment extends BaseHomeFragment {

    public static final int defaultValue = 0;

    @Override
    public final void onResume() {
        // Runs the base behaviour first, then calls MixedParcelHelpers.logScreenView with this fragment's name.
        super.onResume();
        com.bumptech.glide.MixedParcelHelpers.logScreenView("TopFavoriteFragment", "MainActivity");
    }
}
