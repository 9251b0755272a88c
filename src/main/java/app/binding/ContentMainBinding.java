/*
 * Holds final references to the views of the main content area, set once by the constructor. It
 * has no variables or observed fields of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.camouflageskins.libs.myfastscroll.MyScrollBar;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

public abstract class ContentMainBinding extends ViewDataBinding {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    public final BmSurfaceView bmSurface;

    public final MyScrollBar dragScrollBar;

    public final ProgressBar progressBar1;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeToRefresh;

    public ContentMainBinding(Object _bindingComponent, View root$, BmSurfaceView bmSurface,
            MyScrollBar dragScrollBar, ProgressBar progressBar1, RecyclerView recyclerView,
            SwipeRefreshLayout swipeToRefresh) {
        // Passing 0 reserves no observed-field slots, so no observable child reports into this
        // binding.
        super(_bindingComponent, root$, 0);
        this.bmSurface = bmSurface;
        this.dragScrollBar = dragScrollBar;
        this.progressBar1 = progressBar1;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
    }
}
