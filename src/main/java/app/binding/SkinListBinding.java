/*
 * Holds final references to the views of a skin list screen, set once by the constructor. It also
 * has two Boolean variable fields with no setters declared here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.camouflageskins.utils.ui.FrameBannerLayout;

public abstract class SkinListBinding extends ViewDataBinding {

    public final FrameBannerLayout banAdsLayout;

    public final BmSurfaceView bmSurface;

    public final ImageButton actionButton;

    public final ImageView imageView;

    public final ProgressBar progressBar1;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeToRefresh;

    public final Toolbar toolbar;

    /**
     * No setter is declared for this flag here. Being a Boolean, it can be null as well as true or
     * false.
     */
    public Boolean mShowBanner;

    public Boolean mEmpty;

    public SkinListBinding(Object _bindingComponent, View root$, FrameBannerLayout banAdsLayout,
            BmSurfaceView bmSurface, ImageButton actionButton, ImageView imageView,
            ProgressBar progressBar1, RecyclerView recyclerView,
            SwipeRefreshLayout swipeToRefresh, Toolbar toolbar) {
        // Zero observed fields, so no observable child reports into this binding.
        super(_bindingComponent, root$, 0);
        this.banAdsLayout = banAdsLayout;
        this.bmSurface = bmSurface;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.progressBar1 = progressBar1;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }
}
