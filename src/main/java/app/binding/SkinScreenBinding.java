/*
 * Holds the skin screen's views and its two bindable variables, and reserves one observed field,
 * leaving every update to the implementation.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.camouflageskins.utils.ui.FrameBannerLayout;

/**
 * Abstract base holding the skin screen's views plus the mEmpty and mCreatingPack
 * variables. Every view field is set once in the constructor.
 */
public abstract class SkinScreenBinding extends ViewDataBinding {

    @NonNull
    public final FrameBannerLayout banAdsLayout;
    @NonNull
    public final BmSurfaceView bmSurface;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final Button exportButton;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * No setter is declared here; the implementation assigns this in setVariable. It is a plain
     * Boolean, so a new value takes effect only when it is set again.
     */
    @Nullable
    public Boolean mEmpty;
    /**
     * Because this is an observable, the implementation registers on it and rebinds whenever its
     * value changes, not only when the variable is replaced.
     */
    @Nullable
    public androidx.databinding.ObservableBoolean mCreatingPack;
    /**
     * The 1 tells the base to reserve one observed local field, which the implementation uses for
     * mCreatingPack. The content parameter is stored as contentLayout; the other views keep their
     * names.
     */
    public SkinScreenBinding(final Object bindingComponent, final View root, final FrameBannerLayout banAdsLayout, final BmSurfaceView bmSurface, final LinearLayout content, final ImageButton clearButton, final Button exportButton, final ProgressBar progressBar1, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout, final Toolbar toolbar) {
        super(bindingComponent, root, 1);
        this.banAdsLayout = banAdsLayout;
        this.bmSurface = bmSurface;
        this.contentLayout = content;
        this.clearButton = clearButton;
        this.exportButton = exportButton;
        this.progressBar1 = progressBar1;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
