/*
 * Binds one skin list row from views found in a single pass, six variables set through setters or
 * setVariable, and click relays for the row, frame and start frame plus a long click on the row.
 * Each setter stores its value, ORs a bit into a dirty mask under the object's lock and requests a
 * rebind. executeBindings then takes and clears the mask and writes only the affected views. The
 * relays read the listener fields when a click happens.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dispatch2.ClickCallback;
import app.dispatch2.ItemActionHandler;
import app.dispatch2.ItemLongClickListener;
import com.welrator.camouflageskins.R;

public final class SkinItemBindingImpl extends SkinItemBinding implements ClickCallback, ItemActionHandler {

    /**
     * The line view lands in slot 6 and delIcon in slot 7. No field keeps delIcon.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.delIcon, 7);
    }

    /**
     * Bits: 1 long-click listener, 2 hidden, 4 icon, 8 image, 16 click listener, 64 background,
     * 128 full rebind. The constructor's invalidateAll replaces the initial -1 with 128.
     */
    public long mDirtyFlags = -1L;

    /**
     * Click relay with source id 1, attached to the root layout.
     */
    public final com.google.android.material.datepicker.BindingClickListener mCallback10;

    public final ConstraintLayout mboundView0;

    /**
     * Click relay with source id 3, attached to frame.
     */
    public final com.google.android.material.datepicker.BindingClickListener mCallback8;

    /**
     * Click relay with source id 4, attached to startFrame.
     */
    public final com.google.android.material.datepicker.BindingClickListener mCallback9;

    /**
     * Relays long clicks on the root layout to onLongClick.
     */
    public final ItemLongClickListener mCallback7;
    public SkinItemBindingImpl(View root) {
        // Eight slots and no included layouts.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private SkinItemBindingImpl(View root, Object[] bindings) {
        // Slots: 0 root layout, 1 image, 2 label, 3 frame, 4 favoriteIcon, 5 startFrame, 6 line.
        // The base constructor takes them in a different order.
        super(null, root, (FrameLayout) bindings[5], (FrameLayout) bindings[3],
                (ImageView) bindings[4], (View) bindings[6], (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.frame.setTag(null);
        this.favoriteIcon.setTag(null);
        this.label.setTag(null);
        this.startFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback7 = new ItemLongClickListener(this);
        this.mCallback8 = new com.google.android.material.datepicker.BindingClickListener(this, 3, 1);
        this.mCallback9 = new com.google.android.material.datepicker.BindingClickListener(this, 4, 1);
        this.mCallback10 = new com.google.android.material.datepicker.BindingClickListener(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 replaces earlier bits, and every view mask in executeBindings includes 128, so
            // no pending change is dropped.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setHidden(Boolean Hidden) {
        this.mHidden = Hidden;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setLongClickListener(View.OnLongClickListener LongClickListener) {
        // Bit 1 is in no mask, since the relay reads mLongClickListener at click time.
        this.mLongClickListener = LongClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setImage(Drawable Image) {
        this.mImage = Image;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 16 is in no mask either, since the relays read mClickListener at click time.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setBackground(Drawable Background) {
        this.mBackground = Background;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final boolean onLongClick(android.view.View callbackArg_0) {
        boolean longClickListenerJavaLangObjectNull = false;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        // Without a listener, the long click is not consumed.
        longClickListenerJavaLangObjectNull = (longClickListener) != (null);
        if (longClickListenerJavaLangObjectNull) {
            return longClickListener.onLongClick(callbackArg_0);
        }
        return false;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // Sources 1, 3 and 4 all call the same listener with the clicked view. Any other id does
        // nothing.
        switch(sourceId) {
            case (1) : {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case (3) : {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case (4) : {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a setter running during this pass
            // marks a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hidden = mHidden;
        android.graphics.drawable.Drawable icon = mIcon;
        android.graphics.drawable.Drawable image = mImage;
        java.lang.CharSequence text = mText;
        android.graphics.drawable.Drawable background = mBackground;

        int hiddenViewGONEViewVISIBLE = 0;
        // Each mask pairs one bit with 128. For example, setBackground sets 64, and 64 & 192 is
        // nonzero while the other masks give zero, so only favoriteIcon's background is rewritten.
        long dirtyFlagsAnd130 = dirtyFlags & 130L;
        long dirtyFlagsAnd132 = dirtyFlags & 132L;
        long dirtyFlagsAnd136 = dirtyFlags & 136L;
        long dirtyFlagsAnd160 = dirtyFlags & 160L;
        long dirtyFlagsAnd192 = dirtyFlags & 192L;

        if (dirtyFlagsAnd130 != 0) {
            // read Hidden
            boolean hiddenI = ViewDataBinding.safeUnbox(hidden);
            if (dirtyFlagsAnd130 != 0) {
                if (hiddenI) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            // A true value removes both frames from layout, while false or null shows them.
            hiddenViewGONEViewVISIBLE = hiddenI ? View.GONE : View.VISIBLE;
        }

        if (dirtyFlagsAnd130 != 0) {
            this.startFrame.setVisibility(hiddenViewGONEViewVISIBLE);
            this.frame.setVisibility(hiddenViewGONEViewVISIBLE);
        }
        // The relays are final, so attaching them on a full rebind is enough.
        if ((dirtyFlags & 128L) != 0) {
            this.startFrame.setOnClickListener(mCallback9);
            this.frame.setOnClickListener(mCallback8);
            this.mboundView0.setOnClickListener(mCallback10);
            this.mboundView0.setOnLongClickListener(mCallback7);
        }
        // favoriteIcon shows the image variable, while the view named image shows icon.
        if (dirtyFlagsAnd136 != 0) {
            this.favoriteIcon.setImageDrawable(image);
        }
        if (dirtyFlagsAnd192 != 0) {
            this.favoriteIcon.setBackground(background);
        }
        if (dirtyFlagsAnd132 != 0) {
            this.image.setImageDrawable(icon);
        }
        // Bit 32 is set by no setter here, so mText reaches the label only on a full rebind.
        if (dirtyFlagsAnd160 != 0) {
            com.bumptech.glide.MixedHelpers.setText(this.label, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            case 1: setBackground((Drawable) variable); return true;
            case 2: setClickListener((View.OnClickListener) variable); return true;
            case 6: setIcon((Drawable) variable); return true;
            case 7: setLongClickListener((View.OnLongClickListener) variable); return true;
            case 8: setHidden((Boolean) variable); return true;
            case 10: setImage((Drawable) variable); return true;
            default: return false;
        }
    }
}
