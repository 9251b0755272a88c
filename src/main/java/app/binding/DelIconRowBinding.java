/*
 * Builds a row binding on top of PreviewItemBinding's view and property fields. The constructor
 * maps the layout into a ten-slot array, clears view tags, creates the click and long-click
 * callbacks and calls invalidateAll. Setters store a property, set a bit in mDirtyFlags and
 * request a rebind, and executeBindings takes and clears those bits under the object lock before
 * applying only the matching views. The callbacks route clicks from three views and long clicks
 * from the root to whichever listeners are stored at that moment, and setVariable maps numeric ids
 * onto the setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welrator.camouflageskins.R;

import app.dispatch2.ClickCallback;
import app.dispatch2.ItemActionHandler;
import app.dispatch2.ItemLongClickListener;

/**
 * Binds a row with two side containers, a favourite icon, an image and three text views. Each setter
 * marks one dirty bit, and executeBindings updates only the views whose bits are set.
 */
public final class DelIconRowBinding extends PreviewItemBinding implements ItemActionHandler, ClickCallback {

    /**
     * Lists only the line and delIcon ids, at slots 8 and 9; mapBindings places the remaining
     * views by their binding tags.
     */
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.welrator.camouflageskins.R.id.line, 8);
        sViewIds.put(com.welrator.camouflageskins.R.id.delIcon, 9);
    }

    /**
     * Slot 0 of the bindings array; it receives the root click callback and the long-click
     * callback in the first bind pass.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Built around this binding, whose onLongClick reads longClickListener at the moment the long
     * click happens.
     */
    public final ItemLongClickListener mLongCallback;
    /**
     * Each click callback is built with this binding and a number that matches a case in onClick:
     * 3 here, 1 for the root callback and 4 for the close callback.
     */
    public final com.google.android.material.datepicker.BindingClickListener mCallbackIcon;
    public final com.google.android.material.datepicker.BindingClickListener mCallbackRoot;
    public final com.google.android.material.datepicker.BindingClickListener mCallbackClose;
    /**
     * Written and read only inside synchronized(this); -1 sets every bit until the constructor's
     * invalidateAll replaces it with 0x800.
     */
    public long mDirtyFlags = -1L;

    public DelIconRowBinding(@androidx.annotation.NonNull View root) {
        // Ten slots, 0 to 9, which covers the highest index used, 9 for delIcon.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewIds));
    }

    private DelIconRowBinding(View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(null, root
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that the mapping step read, so the bound views keep no leftover binding
        // tags.
        this.leftContainer.setTag(null);
        this.frame.setTag(null);
        this.favoriteIcon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        this.statA.setTag(null);
        this.statB.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The callbacks are assigned before invalidateAll, so the first bind pass, run under bit
        // 0x800, attaches non-null listeners.
        mCallbackIcon = new com.google.android.material.datepicker.BindingClickListener(this, 3, 1);
        mCallbackRoot = new com.google.android.material.datepicker.BindingClickListener(this, 1, 1);
        mCallbackClose = new com.google.android.material.datepicker.BindingClickListener(this, 4, 1);
        mLongCallback = new ItemLongClickListener(this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each property is read once, so every view updated in this pass sees the same value even
        // if a setter runs meanwhile.
        android.graphics.drawable.Drawable overlay = this.overlayDrawable;
        java.lang.Boolean selected = this.selected;
        android.graphics.drawable.Drawable iconDrawable = this.iconDrawable;
        android.graphics.drawable.Drawable thumbnail = this.thumbnailDrawable;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        android.graphics.drawable.Drawable imageDrawable = this.imageDrawable;
        java.lang.CharSequence caption = this.caption;
        android.graphics.drawable.Drawable backgroundDrawable = this.backgroundDrawable;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        int androidxDatabindingViewDataBindingSafeUnboxSelectedViewGONEViewVISIBLE = 0;

        // 0x804 is bit 0x4 from setSelected plus the 0x800 invalidation bit. safeUnbox turns a
        // null selected into false, so null shows both containers; setSelected(true) gives dirty
        // 0x4, 0x4 & 0x804 = 0x4, and both become GONE.
        if ((dirtyFlags & 0x804L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x804L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        // Bits 0x2000 and 0x1000 record which branch was taken; no later block in
                        // this method tests them.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(selected) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxSelectedViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // leftContainer and frame take one shared value, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0x804L) != 0) {

            this.leftContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSelectedViewGONEViewVISIBLE);
            this.frame.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSelectedViewGONEViewVISIBLE);
        }
        // Listeners are attached only on invalidation; changing the click or long-click listener
        // needs no reattachment because the callbacks read the stored listener at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.leftContainer.setOnClickListener(mCallbackClose);
            this.frame.setOnClickListener(mCallbackIcon);
            this.mRoot.setOnClickListener(mCallbackRoot);
            this.mRoot.setOnLongClickListener(mLongCallback);
        }
        // Each mask is 0x800 plus one property bit. For example, 0x840 runs on invalidation or
        // after setSubtitle, which stores into subtitle and so writes statA.
        if ((dirtyFlags & 0x840L) != 0) {

            com.bumptech.glide.MixedHelpers.setText(this.statA, subtitle);
        }
        // No setter in this class sets bit 0x200, so label is refreshed from caption when
        // invalidateAll sets 0x800.
        if ((dirtyFlags & 0xa00L) != 0) {

            com.bumptech.glide.MixedHelpers.setText(this.label, caption);
        }
        // favoriteIcon takes its image from imageDrawable here and its background from
        // backgroundDrawable in the next block; the two update independently.
        if ((dirtyFlags & 0x880L) != 0) {

            this.favoriteIcon.setImageDrawable(imageDrawable);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.favoriteIcon.setBackground(backgroundDrawable);
        }
        // statB takes the drawable stored by setOverlayDrawable and the text from setTitle.
        // statA pairs setThumbnail's drawable with setSubtitle's text.
        if ((dirtyFlags & 0x802L) != 0) {

            com.bumptech.glide.MixedHelpers.setDrawableStart(this.statB, overlay);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            com.bumptech.glide.MixedHelpers.setDrawableStart(this.statA, thumbnail);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            com.bumptech.glide.MixedHelpers.setText(this.statB, title);
        }
        // No setter in this class sets bit 0x8 either, so image follows iconDrawable on
        // invalidation.
        if ((dirtyFlags & 0x808L) != 0) {

            this.image.setImageDrawable(iconDrawable);
        }
    }

    @Override
    public final boolean onLongClick(android.view.View callbackArg_0) {
        // The listener is read at click time, so one set by setLongClickListener works without a
        // rebind. With none set the result is false and the long click is not consumed.
        android.view.View.OnLongClickListener listenerClickListener = this.longClickListener;


        boolean result = false;
        if(listenerClickListener != null) {


                result = listenerClickListener.onLongClick(callbackArg_0);
        }
        return result;

    }

    /**
     * All three sources reach the same clickListener with the clicked view, so that listener can
     * tell the root, frame and left container apart only by the view it receives. Other source ids
     * and a null listener do nothing.
     */
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // source ids 1, 3 and 4 belong to the click callbacks created in the constructor
        switch (sourceId) {
            case 1:
            case 3:
            case 4: {
                android.view.View.OnClickListener listenerClickListener = this.clickListener;


                if(listenerClickListener != null) {
                    listenerClickListener.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this returns false for every call.
        return false;
    }

    /**
     * Stores into backgroundDrawable, which executeBindings applies as the image's background under bit
     * 0x400.
     */
    @Override
    public final void setBackgroundDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.backgroundDrawable = value;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // The id passed here is the one setVariable maps back to this setter, and requestRebind
        // schedules a pass of executeBindings.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized(this) {
            // Bit 0x100 appears in none of executeBindings' masks; the new listener takes effect
            // because onClick reads clickListener when a click arrives.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Stores into subtitle (bit 0x40), which reaches statA.
     */
    @Override
    public final void setSubtitle(@androidx.annotation.Nullable java.lang.String value) {
        this.subtitle = value;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setLongClickListener(@androidx.annotation.Nullable android.view.View.OnLongClickListener value) {
        this.longClickListener = value;
        synchronized(this) {
            // Bit 0x1 likewise updates no view; onLongClick reads the stored listener.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setSelected(@androidx.annotation.Nullable java.lang.Boolean value) {
        this.selected = value;
        synchronized(this) {
            // Bit 0x4 feeds the 0x804 mask that sets the visibility of leftContainer and frame.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setImageDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.imageDrawable = value;
        synchronized(this) {
            // Bit 0x80 updates favoriteIcon's image through mask 0x880.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setThumbnail(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.thumbnailDrawable = value;
        synchronized(this) {
            // Bit 0x10 puts this drawable at the start of statA through mask 0x810.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setOverlayDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.overlayDrawable = value;
        synchronized(this) {
            // Bit 0x2 puts this drawable at the start of statB through mask 0x802.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * Stores into title (bit 0x20), which reaches statB.
     */
    @Override
    public final void setTitle(@androidx.annotation.Nullable java.lang.String value) {
        this.title = value;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs 0x800; every mask in executeBindings includes 0x800, so the
            // next pass rewrites all bound views and listeners whatever bits were pending.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): longClickListener
        flag 1 (0x2L): overlayDrawable
        flag 2 (0x4L): selected
        flag 3 (0x8L): iconDrawable
        flag 4 (0x10L): thumbnailDrawable
        flag 5 (0x20L): title
        flag 6 (0x40L): subtitle
        flag 7 (0x80L): imageDrawable
        flag 8 (0x100L): clickListener
        flag 9 (0x200L): caption
        flag 10 (0x400L): backgroundDrawable
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): selected is false
        flag 13 (0x2000L): selected is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            // A value of the wrong type throws ClassCastException from the cast; an unknown id
            // returns false so the caller knows it was not applied.
            case 1: setBackgroundDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 2: setClickListener((android.view.View.OnClickListener) variable); return true;
            case 5: setSubtitle((java.lang.String) variable); return true;
            case 7: setLongClickListener((android.view.View.OnLongClickListener) variable); return true;
            case 8: setSelected((java.lang.Boolean) variable); return true;
            case 10: setImageDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 11: setThumbnail((android.graphics.drawable.Drawable) variable); return true;
            case 12: setOverlayDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 17: setTitle((java.lang.String) variable); return true;
            default: return false;
        }
    }
}
