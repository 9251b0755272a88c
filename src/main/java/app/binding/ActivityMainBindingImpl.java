/*
 * Finds the main activity's views in one pass over the layout tree, casts them into the base
 * fields and ties the included content binding to this one. A dirty mask guarded by the object's
 * lock tracks pending work: invalidateAll sets it, a change reported by the child sets another
 * bit, and executeBindings clears it and runs the child's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.utils.ui.FrameBannerLayout;


public final class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Seven slots. The entry at index 1 says the view in slot 1 hosts the included content_main
     * layout, whose binding lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.layouts[1] = new String[] {"content_main"};
        sIncludes.indexes[1] = new int[] {2};
        sIncludes.layoutIds[1] = new int[] {R.layout.content_main};
        // Views found by id go to fixed slots 3 to 6. Slots 0 and 1 hold the drawer and
        // coordinator cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.banAdsLayout, 5);
        sViewsWithIds.put(R.id.nav_view, 6);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppBarLayout) bindings[3], (FrameBannerLayout) bindings[5],
                (AppRaterBaseBinding) bindings[2], (CoordinatorLayout) bindings[1],
                (DrawerLayout) bindings[0], (NavigationView) bindings[6],
                (Toolbar) bindings[4]);
        ViewDataBinding included = this.contentMain;
        if (included != null) {
            // Registers the child so its changes come back through onFieldChange under local id 0.
            setContainedBinding(included);
        }
        this.coordinator.setTag(null);
        this.drawer.setTag(null);
        // Stores this binding on the root view so a lookup on the root returns this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so a clean parent still reports true while the
        // child is dirty.
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and bit 1 marks a child change. The child is invalidated
            // as well, so both redraw together.
            mDirtyFlags = 2L;
        }
        contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the included binding, is observed. Any other id returns false.
                return onChangeContentMain((AppRaterBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMain(AppRaterBaseBinding ContentMain, int fieldId) {
        // Only field id 0 marks bit 1 and reports true.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No expressions are bound here, so the pass clears the mask without reading it and hands
        // over to the child.
        executeBindingsOn(contentMain);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
