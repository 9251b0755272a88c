package app.home;

import appbar.listeners.AppBarOffsetListener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Added to the app bar in F and removed in G. HomeFragmentListener reads its offset to size the
 * fast scroll bar.
 */
public final class HomeOffsetListener extends AppBarOffsetListener {

    public final BaseHomeFragment home;
    /** How far the app bar is scrolled off, in pixels (0 while fully shown). */
    public int offset;

    public HomeOffsetListener(BaseHomeFragment home) {
        super();
        this.home = home;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The app bar reports its offset on every layout pass, and updateBannerPadding lays the
        // scroll bar out again: only the first report, changes and a list padding that differs
        // from the banner's height resize it.
        if (mode == 0 || offset != -verticalOffset
                || home.recyclerView.getPaddingBottom() != home.bannerLayout.getHeight()) {
            mode = 1;
            offset = -verticalOffset;
            home.updateBannerPadding(offset);
        }
    }

}
