/*
 * Holds final references to the main activity's views and to the binding of the layout it
 * includes. The constructor sets them once, and the subclass drives all rebinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.welrator.camouflageskins.utils.ui.FrameBannerLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final FrameBannerLayout banAdsLayout;

    /**
     * Binding of the included content layout. The subclass makes it report into this binding and
     * forwards invalidation and pending checks to it.
     */
    public final AppRaterBaseBinding contentMain;

    public final CoordinatorLayout coordinator;

    public final DrawerLayout drawer;

    public final NavigationView navView;

    public final Toolbar toolbar;

    public ActivityMainBinding(Object _bindingComponent, View root$, AppBarLayout appBarLayout,
            FrameBannerLayout banAdsLayout, AppRaterBaseBinding contentMain,
            CoordinatorLayout coordinator, DrawerLayout drawer, NavigationView navView,
            Toolbar toolbar) {
        // The 1 reserves one observed-field slot. The subclass uses local field id 0 for the
        // included content binding.
        super(_bindingComponent, root$, 1);
        this.appBarLayout = appBarLayout;
        this.banAdsLayout = banAdsLayout;
        this.contentMain = contentMain;
        this.coordinator = coordinator;
        this.drawer = drawer;
        this.navView = navView;
        this.toolbar = toolbar;
    }
}
