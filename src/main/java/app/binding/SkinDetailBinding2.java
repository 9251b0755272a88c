/*
 * Declares the skin detail screen's views and its one bindable value, isSelected, for the data
 * binding library. The constructor stores fifteen view references once. SkinDetailAltBinding and
 * SkinDetailBindingImpl2 find these views in the inflated layout, pass them in, and implement
 * setSelected to store the value and update animationButton from it.
 */
package app.binding;

public abstract class SkinDetailBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.Button btnDownload;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabModel;
    /**
     * In both subclasses' binding passes, animationButton is the only view whose content changes.
     */
    public final android.widget.ImageButton animationButton;
    public final android.view.View gradient;
    public final com.welrator.camouflageskins.skinrenderer.SkinGLSurfaceView glSurfaceView;
    public final android.widget.FrameLayout nativeAdHolder;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    public final android.widget.ImageButton btnRotate;
    public final android.widget.TextView tvDownloads;
    public final android.widget.TextView tvViews;
    public final android.widget.TextView tvFavorite;
    public final android.widget.ProgressBar progressBar;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    public java.lang.Boolean isSelected;


    /**
     * Callers must pass views in this parameter order, which differs from the field order.
     * tvDownloads, tvFavorite and tvViews share a type, and so do fab and fabModel, so swapping
     * them compiles and fails silently.
     */
    public SkinDetailBinding2(java.lang.Object bindingComponent,
            android.view.View root,
            android.widget.Button btnDownload, android.widget.ImageButton btnRotate, android.widget.ImageButton animationButton, com.google.android.material.floatingactionbutton.FloatingActionButton fab, com.google.android.material.floatingactionbutton.FloatingActionButton fabModel,
            com.welrator.camouflageskins.skinrenderer.SkinGLSurfaceView glSurfaceView, android.view.View gradient,
            androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout, android.widget.FrameLayout nativeAdHolder,
            android.widget.ProgressBar progressBar,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh,
            androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvDownloads, android.widget.TextView tvFavorite, android.widget.TextView tvViews
            ) {
        // 0 means no observable fields, so onFieldChange in the subclasses has nothing to handle.
        super(bindingComponent, root, 0);
        this.btnDownload = btnDownload;
        this.btnRotate = btnRotate;
        this.animationButton = animationButton;
        this.fab = fab;
        this.fabModel = fabModel;
        this.glSurfaceView = glSurfaceView;
        this.gradient = gradient;
        this.rootLayout = rootLayout;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
        this.tvDownloads = tvDownloads;
        this.tvFavorite = tvFavorite;
        this.tvViews = tvViews;
        this.progressBar = progressBar;
        this.nativeAdHolder = nativeAdHolder;
    }

    public abstract void setSelected(java.lang.Boolean Selected);
}
