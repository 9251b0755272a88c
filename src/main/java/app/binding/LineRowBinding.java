/*
 * Maps the row layout into six slots, keeps the root ConstraintLayout separately and creates two
 * click callbacks and one long-click callback before calling invalidateAll. Setters store a value,
 * set one bit and request a rebind. executeBindings snapshots and clears the bits under the lock
 * and updates only the views whose mask matches, and every mask includes the 0x40 bit from
 * invalidateAll. Click and long-click events are forwarded to whatever handlers are stored when
 * the event arrives.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welrator.camouflageskins.R;

import app.dispatch2.ClickCallback;
import app.dispatch2.ItemActionHandler;
import app.dispatch2.ItemLongClickListener;

/**
 * Binds a line row: favourite icon, image and label from properties, plus click and long-click
 * forwarding.
 */
public final class LineRowBinding extends LineRowBaseBinding implements ItemActionHandler, ClickCallback {

    /**
     * Only line needs an id mapping, to slot 5; the other slots come from binding tags.
     */
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.welrator.camouflageskins.R.id.line, 5);
    }

    /**
     * Slot 0; receives the root click and long-click callbacks.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Built around this binding, whose onLongClick reads mLongClickHandler when the event occurs.
     */
    public final ItemLongClickListener mLongCallback;
    /**
     * Built with 3 and 1, the numbers onClick switches on; the frame gets the one with 3 and the
     * root the one with 1.
     */
    public final com.google.android.material.datepicker.BindingClickListener mCallbackIcon;
    public final com.google.android.material.datepicker.BindingClickListener mCallbackRoot;
    /**
     * Guarded by synchronized(this); -1 keeps everything pending until invalidateAll sets 0x40.
     */
    public long mDirtyFlags = -1L;

    public LineRowBinding(@androidx.annotation.NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewIds));
    }

    private LineRowBinding(View root, Object[] bindings) {
        // Slots in the base constructor's order: 3 frame, 4 favoriteIcon, 5 line, 1 image, 2
        // label; each cast must match the layout's view type.
        super(null, root
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.frame.setTag(null);
        this.favoriteIcon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callbacks exist before invalidateAll, so the 0x40 pass attaches non-null listeners.
        mCallbackIcon = new com.google.android.material.datepicker.BindingClickListener(this, 3, 1);
        mCallbackRoot = new com.google.android.material.datepicker.BindingClickListener(this, 1, 1);
        mLongCallback = new ItemLongClickListener(this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are read and zeroed in one locked step, so a setter called during the pass marks
        // work for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable iconDrawable = this.mIconDrawable;
        android.graphics.drawable.Drawable imageDrawable = this.mImageDrawable;
        java.lang.CharSequence textValue = this.mTextValue;
        android.graphics.drawable.Drawable backgroundDrawable = this.mBackgroundDrawable;

        // Listeners are attached only when 0x40 is set; setClickHandler (0x8) and
        // setLongClickHandler (0x1) need no reattachment because the callbacks read the handlers
        // at event time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.frame.setOnClickListener(mCallbackIcon);
            this.mRoot.setOnClickListener(mCallbackRoot);
            this.mRoot.setOnLongClickListener(mLongCallback);
        }
        // imageDrawable (bit 0x4) goes to favoriteIcon while iconDrawable (bit 0x2) goes to image.
        // After setImageDrawable alone, dirty is 0x4; 0x4 & 0x44 is nonzero so favoriteIcon
        // updates, while 0x4 & 0x42 is zero and image is left alone.
        if ((dirtyFlags & 0x44L) != 0) {

            this.favoriteIcon.setImageDrawable(imageDrawable);
        }
        // backgroundDrawable sets favoriteIcon's background independently of its image above.
        if ((dirtyFlags & 0x60L) != 0) {

            this.favoriteIcon.setBackground(backgroundDrawable);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.image.setImageDrawable(iconDrawable);
        }
        // label shows textValue from setTextValue (bit 0x10).
        if ((dirtyFlags & 0x50L) != 0) {

            com.bumptech.glide.MixedHelpers.setText(this.label, textValue);
        }
    }

    @Override
    public final boolean onLongClick(android.view.View callbackArg_0) {
        // A null handler yields false, so the long click is not consumed.
        android.view.View.OnLongClickListener listenerClickListener = this.mLongClickHandler;


        boolean result = false;
        if(listenerClickListener != null) {


                result = listenerClickListener.onLongClick(callbackArg_0);
        }
        return result;

    }

    /**
     * Root and frame clicks reach the same mClickHandler with the clicked view; unknown ids or a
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

    /**
     * True while any bit is set, including the initial -1.
     */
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
        // There are no observable fields, so nothing is rebound here.
        return false;
    }

    @Override
    public final void setBackgroundDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.mBackgroundDrawable = value;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // This id is the one setVariable maps back to this setter.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener value) {
        this.mClickHandler = value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setIconDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.mIconDrawable = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
    public final void setImageDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable value) {
        this.mImageDrawable = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setTextValue(@androidx.annotation.Nullable java.lang.CharSequence value) {
        this.mTextValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x40, which every mask includes, so the next pass
            // rewrites every view and listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): longClickHandler
        flag 1 (0x2L): iconDrawable
        flag 2 (0x4L): imageDrawable
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): textValue
        flag 5 (0x20L): backgroundDrawable
        flag 6 (0x40L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            // A wrong value type fails with ClassCastException; unknown ids return false.
            case 1: setBackgroundDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 2: setClickHandler((android.view.View.OnClickListener) variable); return true;
            case 6: setIconDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 7: setLongClickHandler((android.view.View.OnLongClickListener) variable); return true;
            case 10: setImageDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 15: setTextValue((java.lang.CharSequence) variable); return true;
            default: return false;
        }
    }
}
