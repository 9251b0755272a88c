/*
 * Binds a skin detail layout that also contains btnsLayout. Its single bindable value, isSelected,
 * sets animationButton's icon: stop when true, play when false or null. Construction maps the
 * found views into the base fields and calls invalidateAll, which schedules a first pass.
 * setSelected stores the value, sets bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the bits under the lock, then updates the icon only when bit 0x1 or the full-refresh bit
 * 0x2 is set.
 */
package app.binding;

import android.view.View;

import com.welrator.camouflageskins.R;

public final class SkinDetailBindingImpl2 extends SkinDetailBinding2  {

    /**
     * Id lookups fill slots 2 to 18, and slots 0 and 1 hold the root and animationButton, giving
     * 19 slots. btnsLayout at slot 11 is looked up but never handed to the base class.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.leftLayout, 4);
        sViewsWithIds.put(R.id.glSurfaceView, 5);
        sViewsWithIds.put(R.id.btnRotate, 6);
        sViewsWithIds.put(R.id.tvFps, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.gradient, 9);
        sViewsWithIds.put(R.id.swipeToRefresh, 10);
        sViewsWithIds.put(R.id.btnsLayout, 11);
        sViewsWithIds.put(R.id.tvViews, 12);
        sViewsWithIds.put(R.id.tvDownloads, 13);
        sViewsWithIds.put(R.id.tvFavorite, 14);
        sViewsWithIds.put(R.id.btnDownload, 15);
        sViewsWithIds.put(R.id.nativeAdHolder, 16);
        sViewsWithIds.put(R.id.fab_model, 17);
        sViewsWithIds.put(R.id.fab, 18);
    }

    public SkinDetailBindingImpl2(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 19, null, sViewsWithIds));
    }
    private SkinDetailBindingImpl2(View root, Object[] bindings) {
        // Casts pick slots by position: slot 15 becomes btnDownload, 18 becomes fab, 17 becomes
        // fabModel, and slots 13, 14 and 12 become tvDownloads, tvFavorite and tvViews in that
        // order.
        super(null, root, ((android.widget.Button) bindings[15]) , ((android.widget.ImageButton) bindings[6]) , ((android.widget.ImageButton) bindings[1]) , ((com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]) , ((com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]) , ((com.welrator.camouflageskins.skinrenderer.SkinGLSurfaceView) bindings[5]) , ((android.view.View) bindings[9]) , ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]) , ((android.widget.FrameLayout) bindings[16]) , ((android.widget.ProgressBar) bindings[8]) , ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]) , ((androidx.appcompat.widget.Toolbar) bindings[3]) , ((android.widget.TextView) bindings[13]) , ((android.widget.TextView) bindings[14]) , ((android.widget.TextView) bindings[12]) );
        this.animationButton.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, dropping any pending 0x1; the 0x3 mask matches
                // either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(java.lang.Boolean Selected) {
        this.isSelected = Selected;
        synchronized(this) {
            // ORed so the bit stays until executeBindings clears it. The 9 below is the id that
            // setVariable maps back to this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so a setSelected that runs mid-pass sets 0x1
            // again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = this.isSelected;

        android.graphics.drawable.Drawable animationButtonImageDrawable = null;
        if ((dirtyFlags & 0x3L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
                    boolean isSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
                    // safeUnbox maps null to false, so the icon falls back to play.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(isSelectedBoolean) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }


                    // pick the close button image from the selection state
                    animationButtonImageDrawable = ((isSelectedBoolean) ? (com.bumptech.glide.MixedHelpers.getDrawable(animationButton.getContext(), R.drawable.ic_stop_white_24dp)) : (com.bumptech.glide.MixedHelpers.getDrawable(animationButton.getContext(), R.drawable.ic_play_white_24dp)));
        }
        // Example: right after construction dirtyFlags is 0x2, so the first pass sets the play
        // icon while isSelected is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.animationButton.setImageDrawable(animationButtonImageDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            // A non-Boolean value throws ClassCastException, and any other id returns false.
            case 9: setSelected((java.lang.Boolean) variable); return true;
            default: return false;
        }
    }
}
