/*
 * Binds an ad item row. The constructor maps eight slots, keeps the root ConstraintLayout, creates
 * one long-click and two click callbacks and calls invalidateAll. Each setter stores a property,
 * sets one bit in mDirtyFlags and requests a rebind, and executeBindings snapshots and clears the
 * bits under the lock before applying only the views whose masks match, every mask including the
 * 0x400 invalidation bit. Clicks on the frame and root, and long clicks on the root, go to the
 * handlers stored at the time of the event.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welrator.camouflageskins.R;

import app.dispatch2.ClickCallback;
import app.dispatch2.ItemActionHandler;
import app.dispatch2.ItemLongClickListener;

public final class NativeAdItemBinding extends NativeAdItemBaseBinding implements ClickCallback, ItemActionHandler {

    /**
     * Only line is mapped by id, to slot 7; mapBindings fills the other slots from binding tags.
     */
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.welrator.camouflageskins.R.id.line, 7);
    }

    /**
     * Slot 0; the target of the root click and long-click callbacks.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Built around this binding, whose onLongClick reads mLongClickHandler when the long click
     * occurs.
     */
    public final ItemLongClickListener mLongCallback;
    /**
     * Built with 3 and 1, the numbers onClick switches on; the frame uses the one with 3 and the
     * root the one with 1.
     */
    public final com.google.android.material.datepicker.BindingClickListener mCallbackIcon;
    public final com.google.android.material.datepicker.BindingClickListener mCallbackRoot;
    /**
     * Guarded by synchronized(this); starts at -1 so a pass is pending until invalidateAll narrows
     * it to 0x400.
     */
    public long mDirtyFlags = -1L;

    public NativeAdItemBinding(@androidx.annotation.NonNull View root) {
        // Eight slots, 0 to 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewIds));
    }

    private NativeAdItemBinding(View root, Object[] bindings) {
        // Slots in the base constructor's order: 5 frame, 6 favoriteIcon, 7 line, 1 image, 2
        // label, 4 statA, 3 statB; each cast must match the layout's view type.
        super(null, root
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.frame.setTag(null);
        this.favoriteIcon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        this.statA.setTag(null);
        this.statB.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // All callbacks are assigned before invalidateAll, so the first pass, under 0x400,
        // attaches them.
        mLongCallback = new ItemLongClickListener(this);
        mCallbackIcon = new com.google.android.material.datepicker.BindingClickListener(this, 3, 1);
        mCallbackRoot = new com.google.android.material.datepicker.BindingClickListener(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read and clear under the lock, so a setter running during this pass sets its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each property is read once, so all views see one value in this pass.
        android.graphics.drawable.Drawable backgroundIcon = this.mBackgroundIcon;
        android.graphics.drawable.Drawable iconDrawable = this.mIconDrawable;
        java.lang.String body = this.mBody;
        android.graphics.drawable.Drawable thumbnail = this.mThumbnail;
        android.graphics.drawable.Drawable overlayIcon = this.mOverlayIcon;
        java.lang.CharSequence subtitle = this.mSubtitle;
        java.lang.String title = this.mTitle;
        android.graphics.drawable.Drawable backgroundDrawable = this.mBackgroundDrawable;

        // Listeners are attached only on invalidation; setClickHandler (0x40) and
        // setLongClickHandler (0x1) appear in no mask because the callbacks read the handlers at
        // event time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.frame.setOnClickListener(mCallbackIcon);
            this.mRoot.setOnClickListener(mCallbackRoot);
            this.mRoot.setOnLongClickListener(mLongCallback);
        }
        // favoriteIcon takes its image from thumbnail (0x10) and its background from
        // backgroundDrawable (0x200). After setThumbnail alone, dirty is 0x10; 0x10 & 0x410 is
        // nonzero and 0x10 & 0x600 is zero, so only the image changes.
        if ((dirtyFlags & 0x410L) != 0) {

            this.favoriteIcon.setImageDrawable(thumbnail);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.favoriteIcon.setBackground(backgroundDrawable);
        }
        // image shows iconDrawable from setIconDrawable (bit 0x4).
        if ((dirtyFlags & 0x404L) != 0) {

            this.image.setImageDrawable(iconDrawable);
        }
        // Subtitle (bit 0x80) goes to label, and title (bit 0x100) goes to statB
        // below.
        if ((dirtyFlags & 0x480L) != 0) {

            com.bumptech.glide.MixedHelpers.setText(this.label, subtitle);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            com.bumptech.glide.MixedHelpers.setText(this.statA, body);
        }
        // statA gets both the body text (0x8) and the overlay icon (0x20). The two blocks run
        // independently.
        if ((dirtyFlags & 0x420L) != 0) {

            com.bumptech.glide.MixedHelpers.setDrawableStart(this.statA, overlayIcon);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            com.bumptech.glide.MixedHelpers.setText(this.statB, title);
        }
        // statB likewise takes both the title text and the background icon (0x2).
        if ((dirtyFlags & 0x402L) != 0) {

            com.bumptech.glide.MixedHelpers.setDrawableStart(this.statB, backgroundIcon);
        }
    }

    @Override
    public final boolean onLongClick(android.view.View callbackArg_0) {
        // A null handler returns false, leaving the long click unconsumed.
        android.view.View.OnLongClickListener listenerClickListener = this.mLongClickHandler;


        boolean result = false;
        if(listenerClickListener != null) {


                result = listenerClickListener.onLongClick(callbackArg_0);
        }
        return result;

    }

    /**
     * Frame and root clicks reach the same mClickHandler with the clicked view; other ids or a
     * null handler do nothing.
     */
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // source ids 1 and 3 belong to the click callbacks created in the constructor
        switch (sourceId) {
            case 1:
            case 3: {
                android.view.View.OnClickListener listenerClickListener = this.mClickHandler;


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
        // True while any bit is set, including the initial -1.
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
    public final void setTitle(@androidx.annotation.Nullable java.lang.String value) {
        this.mTitle = value;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Each setter's notify id is the one setVariable maps back to it, here 17 for the title.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setBackgroundDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.mBackgroundDrawable = value;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener value) {
        this.mClickHandler = value;
        synchronized(this) {
            // Bit 0x40 updates no view; onClick reads the stored handler.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setBodyText(@androidx.annotation.Nullable java.lang.String value) {
        this.mBody = value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setIconDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.mIconDrawable = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setLongClickHandler(@androidx.annotation.Nullable android.view.View.OnLongClickListener value) {
        this.mLongClickHandler = value;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setThumbnail(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.mThumbnail = value;
        synchronized(this) {
            // Bit 0x10 refreshes favoriteIcon's image, not the image view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setOverlayIcon(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.mOverlayIcon = value;
        synchronized(this) {
            // Bit 0x20 changes statA's start drawable and leaves its body text alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setBackgroundIcon(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.mBackgroundIcon = value;
        synchronized(this) {
            // Bit 0x2 changes statB's start drawable and leaves its title text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setSubtitle(@androidx.annotation.Nullable java.lang.CharSequence value) {
        this.mSubtitle = value;
        synchronized(this) {
            // Bit 0x80 writes this value to label, not to a stat view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x400, which every mask includes, so the next pass
            // rewrites all views and listeners.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): longClickHandler
        flag 1 (0x2L): backgroundIcon
        flag 2 (0x4L): iconDrawable
        flag 3 (0x8L): body
        flag 4 (0x10L): thumbnail
        flag 5 (0x20L): overlayIcon
        flag 6 (0x40L): clickHandler
        flag 7 (0x80L): subtitle
        flag 8 (0x100L): title
        flag 9 (0x200L): backgroundDrawable
        flag 10 (0x400L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            // Casts throw ClassCastException on a wrong value type; unknown ids return false.
            case 1: setBackgroundDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 2: setClickHandler((android.view.View.OnClickListener) variable); return true;
            case 5: setBodyText((java.lang.String) variable); return true;
            case 6: setIconDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 7: setLongClickHandler((android.view.View.OnLongClickListener) variable); return true;
            case 10: setThumbnail((android.graphics.drawable.Drawable) variable); return true;
            case 11: setOverlayIcon((android.graphics.drawable.Drawable) variable); return true;
            case 12: setBackgroundIcon((android.graphics.drawable.Drawable) variable); return true;
            case 15: setSubtitle((java.lang.CharSequence) variable); return true;
            case 17: setTitle((java.lang.String) variable); return true;
            default: return false;
        }
    }
}
