/*
 * Binds a skin detail screen whose only bindable value, isSelected, switches animationButton
 * between a stop icon and a play icon. The constructor maps views from the inflated layout into
 * the base class fields and then calls invalidateAll, so the first pass sets an icon even before
 * setSelected is ever called. setSelected and invalidateAll each set one dirty bit and request a
 * rebind. executeBindings then clears the bits under the lock and applies the icon.
 */
package app.binding;

import android.view.View;

import com.welrator.camouflageskins.R;

public final class SkinDetailAltBinding extends SkinDetailBinding2  {

    /**
     * Ids fill slots 2 to 17; slot 0 is the root and slot 1 is animationButton, neither of which
     * is found by id, giving 18 slots in all.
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
        sViewsWithIds.put(R.id.tvViews, 11);
        sViewsWithIds.put(R.id.tvDownloads, 12);
        sViewsWithIds.put(R.id.tvFavorite, 13);
        sViewsWithIds.put(R.id.btnDownload, 14);
        sViewsWithIds.put(R.id.nativeAdHolder, 15);
        sViewsWithIds.put(R.id.fab_model, 16);
        sViewsWithIds.put(R.id.fab, 17);
    }

    public SkinDetailAltBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
    }
    private SkinDetailAltBinding(View root, Object[] bindings) {
        // Slots reach the base parameters by position: for example, slot 14 becomes btnDownload,
        // 17 becomes fab and 16 becomes fabModel. Slots 2, 4 and 7 (appbar, leftLayout, tvFps) are
        // looked up but not kept.
        super(null, root, ((android.widget.Button) bindings[14]) , ((android.widget.ImageButton) bindings[6]) , ((android.widget.ImageButton) bindings[1]) , ((com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]) , ((com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]) , ((com.welrator.camouflageskins.skinrenderer.SkinGLSurfaceView) bindings[5]) , ((android.view.View) bindings[9]) , ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]) , ((android.widget.FrameLayout) bindings[15]) , ((android.widget.ProgressBar) bindings[8]) , ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]) , ((androidx.appcompat.widget.Toolbar) bindings[3]) , ((android.widget.TextView) bindings[12]) , ((android.widget.TextView) bindings[13]) , ((android.widget.TextView) bindings[11]) );
        this.animationButton.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 is set by setSelected. Assigning rather than
                // ORing loses nothing, because the only mask used, 0x3, covers both bits.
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
            // The bit is ORed in, so it stays set until the next executeBindings clears it. The 9
            // below is the id that setVariable maps back to this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setSelected that runs during this pass sets 0x1 again and causes another pass,
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = this.isSelected;

        android.graphics.drawable.Drawable animationButtonImageDrawable = null;
        if ((dirtyFlags & 0x3L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
                    boolean isSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
                    // safeUnbox turns null into false, so an unset or null isSelected shows the
                    // play icon.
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
        // Example: setSelected(true) sets 0x1, 0x1 & 0x3 is nonzero, and the stop icon is applied;
        // setSelected(false) or setSelected(null) gives the play icon.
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
            // Id 9 expects a Boolean; any other type throws ClassCastException, and an unknown id
            // returns false.
            case 9: setSelected((java.lang.Boolean) variable); return true;
            default: return false;
        }
    }
}
