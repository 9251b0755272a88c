/*
 * Shows and hides parts of the skin screen from two inputs: an observable flag for pack creation
 * and a boxed empty flag. setVariable stores either input and sets its bit, and a change of the
 * registered observable sets its bit through onFieldChange. executeBindings then takes and clears
 * the flags under the lock and applies only the groups whose bit, or the full-rebind bit, is set.
 * The creation flag drives the export button, clear button and progress container; the empty flag
 * drives content, the refresh layout and the empty view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.camouflageskins.utils.ui.FrameBannerLayout;

/**
 * Drives visibility from two inputs: the creatingPack observable, marked by bit 0b001, and mEmpty,
 * reapplied on bit 0b010. Bit 0b100 is the full-rebind bit set by invalidateAll.
 */
public class SkinScreenBindingImpl extends SkinScreenBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Container whose visibility follows creatingPack: visible while a pack is being created.
     */
    @Nullable
    public final FrameLayout mboundView3;
    /**
     * Shown when mEmpty is true and hidden otherwise, the reverse of contentLayout and
     * refreshLayout.
     */
    @Nullable
    public final LinearLayout mboundView6;
    public long mDirtyFlags = -1L;

    static {
        // Views with no binding expression are found by id into slots 7 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.bmSurface, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.loadProgress, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.progressBar1, 13);
        sViewsWithIds.put(R.id.banAdsLayout, 14);
    }


    public SkinScreenBindingImpl(@NonNull final View root) {
        // 15 slots: tagged views at 0 to 6 and id-mapped ones at 7 to 14.
        this(null, root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private SkinScreenBindingImpl(@Nullable final Object bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, (FrameBannerLayout) bindings[14], (BmSurfaceView) bindings[9], (LinearLayout) bindings[2], (ImageButton) bindings[5], (Button) bindings[4], (ProgressBar) bindings[13], (RecyclerView) bindings[10], (SwipeRefreshLayout) bindings[1], (Toolbar) bindings[8]);
        contentLayout.setTag(null);
        clearButton.setTag(null);
        exportButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        mboundView3 = (FrameLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView6 = (LinearLayout) bindings[6];
        mboundView6.setTag(null);
        refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The full-rebind bit makes the first pass apply both groups, with null inputs read as
        // false.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long flags;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final androidx.databinding.ObservableBoolean creatingPack = mCreatingPack;
        final Boolean empty = mEmpty;
        // True on a creatingPack change (0b001) or a full rebind (0b100).
        final boolean creatingPackDirty = (flags & 0b101L) != 0;
        boolean creatingPackValue = false;
        // These defaults are only used when creatingPackDirty is true, and then they are always
        // overwritten.
        int exportButtonVisibility = 0;
        boolean clearButtonEnabled = false;
        int progressVisibility = 0;
        if (creatingPackDirty) {

            if (creatingPack != null) {
                // A null observable leaves creatingPackValue false.
                creatingPackValue = creatingPack.get();
            }

            if (creatingPackDirty) {
                flags |= creatingPackValue ? 0b10000L | 0b10000000000L | 0b1000000000000L : 0b1000L | 0b1000000000L | 0b100000000000L;
            }

            // When creatingPack is true, the export button is gone, mboundView3 is visible, and
            // clearButton is neither clickable nor focusable. When it is false, the reverse applies.
            if (creatingPackValue) {
                exportButtonVisibility = View.GONE;
            } else {

                exportButtonVisibility = View.VISIBLE;
            }

            if (!creatingPackValue) {
                clearButtonEnabled = true;
            } else {

                clearButtonEnabled = false;
            }

            if (creatingPackValue) {
                progressVisibility = View.VISIBLE;
            } else {

                progressVisibility = View.GONE;
            }
        }

        int contentVisibility = 0;
        int emptyViewVisibility = 0;
        // The mask 0b110 matches the mEmpty bit or the full-rebind bit.
        final boolean emptyDirty = (flags & 0b000110L) != 0;
        if (emptyDirty) {
            // A null mEmpty unboxes to false.
            final boolean emptyValue = androidx.databinding.ViewDataBinding.safeUnbox(empty);

            if (emptyDirty) {
                flags |= emptyValue ? 0b1000000L | 0b100000000L : 0b100000L | 0b10000000L;
            }

            // Example: mEmpty true gives contentVisibility GONE and emptyViewVisibility VISIBLE;
            // false or null gives the reverse.
            if (emptyValue) {
                contentVisibility = View.GONE;
            } else {

                contentVisibility = View.VISIBLE;
            }

            if (emptyValue) {
                emptyViewVisibility = View.VISIBLE;
            } else {

                emptyViewVisibility = View.GONE;
            }
        }

        // contentLayout and refreshLayout share one value, so both are hidden together whenever
        // the empty view is shown.
        if (emptyDirty) {
            contentLayout.setVisibility(contentVisibility);

            mboundView6.setVisibility(emptyViewVisibility);

            refreshLayout.setVisibility(contentVisibility);
        }

        if (creatingPackDirty) {
            // While creatingPack is true the clear button can be neither tapped nor focused, but
            // it stays visible.
            clearButton.setClickable(clearButtonEnabled);
            clearButton.setFocusable(clearButtonEnabled);

            exportButton.setVisibility(exportButtonVisibility);

            mboundView3.setVisibility(progressVisibility);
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
            // Replaces the flags. Both masks include 0b100, so no pending change is lost.
            mDirtyFlags = 0b000100L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the slot that setVariable registers for mCreatingPack.
        switch (localFieldId) {

            case 0:

                return onChangeCreatingPack((androidx.databinding.ObservableBoolean) object, fieldId);

            default:
                break;

        }
        return false;
    }

    /**
     * Sets the creatingPack bit so the next pass reapplies the views it drives. Returning true
     * tells the base class that a rebind is needed.
     */
    private boolean onChangeCreatingPack(final androidx.databinding.ObservableBoolean CreatingPack, final int fieldId) {

        // Field id 0 stands for any change of the observable.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b000001L;
            }
            return true;
        }
        // Any other field id sets no bit and reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the creatingPack observable and 4 the flag bound as mEmpty.
        if (variableId == 3) {
            // Moves the observer from the previous observable to the new one, so later value
            // changes on the new object reach onFieldChange.
            updateRegistration(0, (androidx.databinding.ObservableBoolean) variable);
            mCreatingPack = (androidx.databinding.ObservableBoolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0b001L;
            }
        } else if (variableId == 4) {
            // mEmpty is not observed, so a new value takes effect only through this call.
            mEmpty = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0b010L;
            }
        } else {
            return false;
        }
        // Only the two accepted ids reach this point. Each change is announced under its own id
        // and a pass is requested.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }
}
