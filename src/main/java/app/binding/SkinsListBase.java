/*
 * Declares the skin list's surface, content, recycler and refresh views as final fields, filled
 * once by the subclass constructor. The subclass's setVariable writes mEmpty and its
 * executeBindings reads it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

/**
 * Holds the skin list views and mEmpty, the flag that switches between contentContainer and
 * swipeRefresh.
 */
public abstract class SkinsListBase extends androidx.databinding.ViewDataBinding {
  public final BmSurfaceView bmSurface;
  public final LinearLayout contentContainer;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Boxed, so it stays null until set, and executeBindings reads null as false.
   */
  public Boolean mEmpty;

  public SkinsListBase(Object _bindingComponent, View _root, BmSurfaceView bmSurface,
      LinearLayout contentContainer, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, 0);
    this.bmSurface = bmSurface;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public static final int defaultState = 0;

}
