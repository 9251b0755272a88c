package app.home;

import appbar.listeners.AppBarOffsetListener;

/**
 * Added to the app bar in F and removed in G. HomeFragmentListener reads its offset to size the
 * fast scroll bar.
 */
public final class HomeOffsetListener extends AppBarOffsetListener {

    public final BaseHomeFragment home;

    public HomeOffsetListener(BaseHomeFragment home) {
        super();
        this.home = home;
    }

}
