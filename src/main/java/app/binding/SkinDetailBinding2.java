package app.binding;

/**
 * Base for the skin detail screen. It holds the screen's views and the isSelected value, which
 * subclasses map to the close button image.
 */
public abstract class SkinDetailBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.Button downloadButton;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabModel;
    public final android.widget.ImageButton closeButton;
    public final android.view.View gradientView;
    public final com.welrator.camouflageskins.skinrenderer.SkinGLSurfaceView glSurfaceView;
    public final android.widget.FrameLayout nativeAdHolder;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    public final android.widget.ImageButton rotateButton;
    public final android.widget.TextView downloadsText;
    public final android.widget.TextView viewsText;
    public final android.widget.TextView favoriteText;
    public final android.widget.ProgressBar progressBar;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    public java.lang.Boolean isSelected;


    /**
     * The argument order differs from the field order, and both subclasses pass their casts in
     * exactly this order. Reordering it would silently swap views of the same type, such as the
     * three TextViews or the two FloatingActionButtons.
     */
    public SkinDetailBinding2(java.lang.Object bindingComponent,
            android.view.View root,
            android.widget.Button downloadButton, android.widget.ImageButton rotateButton, android.widget.ImageButton closeButton, com.google.android.material.floatingactionbutton.FloatingActionButton fab, com.google.android.material.floatingactionbutton.FloatingActionButton fabModel,
            com.welrator.camouflageskins.skinrenderer.SkinGLSurfaceView glSurfaceView, android.view.View gradientView,
            androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout, android.widget.FrameLayout nativeAdHolder,
            android.widget.ProgressBar progressBar,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
            androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView downloadsText, android.widget.TextView favoriteText, android.widget.TextView viewsText
            ) {
        // Passing 0 means no observed fields, which matches onFieldChange returning false in the
        // subclasses.
        super(bindingComponent, root, 0);
        this.downloadButton = downloadButton;
        this.rotateButton = rotateButton;
        this.closeButton = closeButton;
        this.fab = fab;
        this.fabModel = fabModel;
        this.glSurfaceView = glSurfaceView;
        this.gradientView = gradientView;
        this.rootLayout = rootLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.downloadsText = downloadsText;
        this.favoriteText = favoriteText;
        this.viewsText = viewsText;
        this.progressBar = progressBar;
        this.nativeAdHolder = nativeAdHolder;
    }

    public abstract void setSelected(java.lang.Boolean Selected);
}
