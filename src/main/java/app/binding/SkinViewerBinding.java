/*
 * Binds the skin viewer screen on top of ViewerControlsBinding. The constructor maps ten slots,
 * hands seven views to the base class, clears two tags and tags the root with this binding. The
 * only bound property is mModelSelected: setModelSelected stores it and sets a bit, and
 * executeBindings then picks one of two drawables for modelButton from the boolean, loading it
 * through the button's context.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.skinrenderer.SkinGLSurfaceView;

public final class SkinViewerBinding extends ViewerControlsBinding {

    /**
     * Maps eight layout ids to slots 2 to 9; slots 0 and 1 are filled from binding tags.
     */
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.welrator.camouflageskins.R.id.glSurfaceView, 2);
        sViewIds.put(com.welrator.camouflageskins.R.id.tvFps, 3);
        sViewIds.put(com.welrator.camouflageskins.R.id.fab_rotate, 4);
        sViewIds.put(com.welrator.camouflageskins.R.id.fab_close, 5);
        sViewIds.put(com.welrator.camouflageskins.R.id.space, 6);
        sViewIds.put(com.welrator.camouflageskins.R.id.chModelBtn, 7);
        sViewIds.put(com.welrator.camouflageskins.R.id.chModelText, 8);
        sViewIds.put(com.welrator.camouflageskins.R.id.progressBar, 9);
    }

    /**
     * Guarded by synchronized(this); -1 keeps a pass pending until invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public SkinViewerBinding(@androidx.annotation.NonNull View root) {
        // Ten slots, 0 to 9.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewIds));
    }

    private SkinViewerBinding(View root, Object[] bindings) {
        // Each cast must match the view found at that slot, or construction fails with
        // ClassCastException.
        super(null, root
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (FloatingActionButton) bindings[5]
            , (FloatingActionButton) bindings[4]
            , (FloatingActionButton) bindings[1]
            , (SkinGLSurfaceView) bindings[2]
            , (ProgressBar) bindings[9]
            );
        this.modelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and clear under the lock, so a setModelSelected call during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModelSelected is written here only through setModelSelected.
        java.lang.Boolean modelSelected = this.mModelSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelSelected = false;
        android.graphics.drawable.Drawable modelButtonDrawable = null;

        // 0x3 is setModelSelected's bit 0x1 or the invalidation bit 0x2. safeUnbox maps null to
        // false, so an unset value shows the classic drawable; setModelSelected(true) gives dirty
        // 0x1, 0x1 & 0x3 = 0x1, and the slim drawable is chosen.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(modelSelected)
                androidxDatabindingViewDataBindingSafeUnboxModelSelected = ViewDataBinding.safeUnbox(modelSelected);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelSelected) {
                        // Bits 0x8 and 0x4 mark the branch taken; nothing later in this method
                        // reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // pick the button drawable by the unboxed flag
                modelButtonDrawable = ((androidxDatabindingViewDataBindingSafeUnboxModelSelected) ? (com.bumptech.glide.MixedHelpers.getDrawable(modelButton.getContext(), R.drawable.ic_model_slim_24dp)) : (com.bumptech.glide.MixedHelpers.getDrawable(modelButton.getContext(), R.drawable.ic_model_classic_24dp)));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the block above, so this never applies the initial null
            // placeholder.
            this.modelButton.setImageDrawable(modelButtonDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setModelSelected(@androidx.annotation.Nullable java.lang.Boolean value) {
        this.mModelSelected = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 is the one setVariable maps to this setter.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2, which the 0x3 mask covers, so the next pass
            // reapplies the button drawable.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            // Any other id returns false; a non-Boolean value throws ClassCastException from the
            // cast.
            case 9: setModelSelected((java.lang.Boolean) variable); return true;
            default: return false;
        }
    }
}
