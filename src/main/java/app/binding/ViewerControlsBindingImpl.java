/*
 * Switches the model button's icon between two drawables according to mModelSelected.
 * setModelSelected stores the value, sets bit 1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, picks the drawable, and sets it on modelButton when bit 1 or
 * the full-rebind bit 2 is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.skinrenderer.SkinGLSurfaceView;

public class ViewerControlsBindingImpl extends ViewerControlsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id into slots 2 to 9.
        sViewsWithIds.put(R.id.glSurfaceView, 2);
        sViewsWithIds.put(R.id.tvFps, 3);
        sViewsWithIds.put(R.id.fab_rotate, 4);
        sViewsWithIds.put(R.id.fab_close, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.chModelBtn, 7);
        sViewsWithIds.put(R.id.chModelText, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }


    public ViewerControlsBindingImpl(@NonNull final View root) {
        // 10 slots: the root at 0, the tagged modelButton at 1 and the id-mapped views at 2 to 9.
        this(null, root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private ViewerControlsBindingImpl(@Nullable final Object bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[7], (TextView) bindings[8], (FloatingActionButton) bindings[5], (FloatingActionButton) bindings[4], (FloatingActionButton) bindings[1], (SkinGLSurfaceView) bindings[2], (ProgressBar) bindings[9]);
        // Only modelButton and the root carry layout tags to clear.
        modelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long flags;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final Boolean modelSelected = mModelSelected;
        Drawable modelButtonDrawable = null;
        // 0b011 covers the variable bit and the full-rebind bit. Example: setModelSelected(true)
        // sets bit 1 and selects ic_model_slim_24dp; false or null selects ic_model_classic_24dp.
        final boolean modelSelectedDirty = (flags & 0b011L) != 0;
        if (modelSelectedDirty) {
            final boolean modelSelected2 = androidx.databinding.ViewDataBinding.safeUnbox(modelSelected);

            if (modelSelectedDirty) {
                flags |= modelSelected2 ? 0b001000L : 0b000100L;
            }

            // The button icon is picked by drawable resource id.
            if (modelSelected2) {

                modelButtonDrawable = com.bumptech.glide.MixedHelpers.getDrawable(modelButton.getContext(), R.drawable.ic_model_slim_24dp);
            } else {

                modelButtonDrawable = com.bumptech.glide.MixedHelpers.getDrawable(modelButton.getContext(), R.drawable.ic_model_classic_24dp);
            }
        }

        // This uses the same mask as modelSelectedDirty, so the initial null is never applied; a
        // drawable is always picked first.
        if ((flags & 0b000011L) != 0) {
            modelButton.setImageDrawable(modelButtonDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit. The icon mask includes that bit, so a
            // pending selection change is still applied.
            mDirtyFlags = 0b000010L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void setModelSelected(@Nullable final Boolean ModelSelected) {
        this.mModelSelected = ModelSelected;
        synchronized (this) {
            mDirtyFlags |= 0b000001L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            case 9: setModelSelected((Boolean) variable); return true;
            // Other ids return false, so the caller knows this layout has no such variable.
            default: return false;
        }
    }
}
