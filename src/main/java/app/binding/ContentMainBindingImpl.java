/*
 * Finds the content area's views once by id and also keeps the root frame. It has no variables or
 * observed fields, so its dirty flag only records whether a requested rebind has run, and
 * executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.libs.myfastscroll.MyScrollBar;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

public final class ContentMainBindingImpl extends ContentMainBinding {

    /**
     * Ids map to slots 1 to 5. Slot 0 holds the root frame, cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bmSurface, 1);
        sViewsWithIds.put(R.id.swipeToRefresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.dragScrollBar, 4);
        sViewsWithIds.put(R.id.progressBar1, 5);
    }

    public long mDirtyFlags = -1L;

    public final FrameLayout mboundView0;

    public ContentMainBindingImpl(View root) {
        // Six slots and no included layouts.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ContentMainBindingImpl(View root, Object[] bindings) {
        super(null, root, (BmSurfaceView) bindings[1], (MyScrollBar) bindings[4],
                (ProgressBar) bindings[5], (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout gave the root frame for binding lookup.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 stands for a full rebind. The constructor's call replaces the
            // initial -1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on a variable, so a rebind only resets the flag, which makes
        // hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
