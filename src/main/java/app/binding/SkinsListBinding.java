/*
 * Wires the skin list layout to a single Boolean variable, mEmpty. setVariable stores the value
 * and sets bit 0x1, invalidateAll sets bit 0x2, and both ask for a rebind. executeBindings then
 * copies and clears the flags. When either bit is set, it unboxes mEmpty and applies the result to
 * contentContainer and swipeRefresh. No observables are registered, so changes come in only
 * through setVariable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

/**
 * Binds mEmpty to two views that always take opposite visibilities.
 */
public final class SkinsListBinding extends SkinsListBase {

    public long dirtyFlags = -1;
    /**
     * The FrameLayout root, kept here because the base class has no field for it.
     */
    public final FrameLayout rootLayout;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are looked up by id. Slot 5, imageView, is found but stored nowhere.
        sViewsWithIds.put(R.id.bmSurface, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.imageView, 5);
    }

    public SkinsListBinding(View view) {
        this(view, bindings(view));
    }

    private SkinsListBinding(View view, Object[] bindings) {
        // Slot 2 is contentContainer and slot 1 is swipeRefresh. They are not in sViewsWithIds,
        // yet the constructor clears their tags along with the root's.
        super(null, view, (BmSurfaceView) bindings[3],
                (LinearLayout) bindings[2], (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        contentContainer.setTag(null);
        swipeRefresh.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a setVariable call that arrives
        // mid-pass set a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean empty = this.mEmpty;
        int androidxDatabindingViewDataBindingSafeUnboxEmptyViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxEmptyViewGONEViewVISIBLE = 0;

        // A set bit here means mEmpty was set or the binding was invalidated. With neither, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


                // safeUnbox turns a null mEmpty into false. With no value set, swipeRefresh is
                // visible and contentContainer is GONE.
                androidxDatabindingViewDataBindingSafeUnboxEmpty = androidx.databinding.ViewDataBinding.safeUnbox(empty);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read empty ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read empty ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mEmpty true gives contentContainer VISIBLE and swipeRefresh GONE. False or
            // null gives the reverse.
            this.contentContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEmptyViewVISIBLEViewGONE);
            this.swipeRefresh.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so a full invalidation reapplies both
                // visibilities from the current mEmpty.
                dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered.
        return false;
    }
    private static Object[] bindings(View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(null, root, 6,
                null, sViewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the flag bound as mEmpty.
        if (variableId != 4) {
            return false;
        }
        // A non-Boolean value throws ClassCastException here, before any flag is set. Null is
        // accepted and binds as false.
        mEmpty = (Boolean) variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
        return true;
    }
}
