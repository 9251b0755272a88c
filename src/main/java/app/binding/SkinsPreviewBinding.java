package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.camouflageskins.utils.ui.FrameBannerLayout;

/**
 * Keeps the preview screen's visibilities in step with mEmpty and mShowBanner. A null value for
 * either Boolean reads as false.
 */
public final class SkinsPreviewBinding extends SkinListBinding  {

    /**
     * Maps the layout ids of views with no bound value to their slot in the bindings array. As the
     * casts below show, slots 0 to 3 hold the root, swipeToRefresh, actionButton and mboundView3.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.bmSurface, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.progressBar1, 9);
        sViewsWithIds.put(R.id.banAdsLayout, 10);
    }
    // views
    public final LinearLayout mboundView3;

    public SkinsPreviewBinding(View root) {
        // 11 is one more than the highest slot used, which is 10 for banAdsLayout.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }
    private SkinsPreviewBinding(View root, Object[] bindings) {
        super(null, root, ((FrameBannerLayout) bindings[10]) , ((BmSurfaceView) bindings[6]) , ((ImageButton) bindings[2]) , ((ImageView) bindings[8]) , ((ProgressBar) bindings[9]) , ((RecyclerView) bindings[7]) ,
            ((SwipeRefreshLayout) bindings[1]) , ((Toolbar) bindings[5]) );
        // Bound views have their tag cleared. Only the root keeps a tag, and it points back to
        // this binding.
        this.actionButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView3 = ((LinearLayout) bindings[3]) ;
        this.mboundView3.setTag(null);
        this.swipeToRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so that the first pass sets all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind. Masks 0x6 and 0x7 below both contain it, so it
                // refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock. A setter that runs during this pass sets its
        // bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxShowBanner = false;
        java.lang.Boolean showBanner = mShowBanner;
        int androidxDatabindingViewDataBindingSafeUnboxEmptyViewGONEViewVISIBLE = 0;
        java.lang.Boolean empty = mEmpty;
        int androidxDatabindingViewDataBindingSafeUnboxEmptyViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmpty = false;

        // Mask 0x7 gates the view that depends on both Booleans. Mask 0x6 gates the views that
        // depend on empty alone.
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(empty)
                androidxDatabindingViewDataBindingSafeUnboxEmpty = androidx.databinding.ViewDataBinding.safeUnbox(empty);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEmpty) {
                        // Bits 0x8 to 0x400 only record which branch was taken. Of these, only
                        // 0x200 is read again below.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(empty) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(empty) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x200 is set only when empty is false, so showBanner is unboxed only when it can
        // change the result.
        if ((dirtyFlags & 0x200L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showBanner), only needed while skins are hidden
                androidxDatabindingViewDataBindingSafeUnboxShowBanner = androidx.databinding.ViewDataBinding.safeUnbox(showBanner);
        }

        int androidxDatabindingViewDataBindingSafeUnboxShowBannerViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // read empty ? true : androidx.databinding.ViewDataBinding.safeUnbox(showBanner)
            if (androidxDatabindingViewDataBindingSafeUnboxEmpty) {
                // empty true overrides showBanner, so the action button hides whenever the
                // list is empty.
                androidxDatabindingViewDataBindingSafeUnboxShowBanner = true;
            }
            if (androidxDatabindingViewDataBindingSafeUnboxShowBanner) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            // read (empty || showBanner) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxShowBannerViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowBanner) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The action button is VISIBLE only when empty and showBanner are both false or null.
        // If either one is true, it is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.actionButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowBannerViewGONEViewVISIBLE);
        }
        // empty true gives mboundView3 VISIBLE and swipeToRefresh GONE, and false or null
        // gives the reverse. This is skipped when only bit 0x1 is dirty.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEmptyViewVISIBLEViewGONE);
            this.swipeToRefresh.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the flag bound as mEmpty.
        if (variableId != 4) {
            return false;
        }
        mEmpty = (Boolean) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
        return true;
    }
}
