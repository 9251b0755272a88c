/*
 * Binds one skin detail row from views found in a single pass, ten variables set through setters
 * or setVariable, and click relays for three areas plus a long click on the row. Each setter
 * stores its value, ORs a bit into a dirty mask under the object's lock, notifies its property id
 * and requests a rebind. executeBindings later takes and clears the mask and writes only the views
 * whose bits are set. The relays are attached once and read the current listener fields at click
 * time.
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

public final class SkinDetailBindingImpl extends SkinDetailBinding implements ClickCallback, ItemActionHandler {

    /**
     * The line view lands in slot 8 and delIcon in slot 9. No field keeps delIcon.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.delIcon, 9);
    }

    /**
     * Bits: 1 long-click listener, 2 end icon, 4 hidden, 8 icon, 16 start icon, 32 subtitle, 64
     * title, 128 image, 256 click listener, 1024 background, 2048 full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 2048.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    /**
     * Click relay with source id 1, attached to the root layout.
     */
    public final com.google.android.material.datepicker.BindingClickListener mCallback12;

    /**
     * Click relay with source id 3, attached to frame.
     */
    public final com.google.android.material.datepicker.BindingClickListener mCallback10;

    /**
     * Click relay with source id 4, attached to startFrame.
     */
    public final com.google.android.material.datepicker.BindingClickListener mCallback11;

    /**
     * Relays long clicks on the root layout to onLongClick.
     */
    public final ItemLongClickListener mCallback9;
    public SkinDetailBindingImpl(View root) {
        // Ten slots and no included layouts.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private SkinDetailBindingImpl(View root, Object[] bindings) {
        // Slot 4 is the title and slot 3 the subtitle, because the base constructor takes
        // statA before statB.
        super(null, root, (FrameLayout) bindings[7], (FrameLayout) bindings[5],
                (ImageView) bindings[6], (View) bindings[8], (ImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // Slots: 0 root layout, 1 image, 2 label, 5 frame, 6 favoriteIcon, 7 startFrame, 8 line.
        // The root view instead receives this binding under R.id.dataBinding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.frame.setTag(null);
        this.favoriteIcon.setTag(null);
        this.label.setTag(null);
        this.startFrame.setTag(null);
        this.statB.setTag(null);
        this.statA.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback9 = new ItemLongClickListener(this);
        // Each relay calls onClick with its source id. All three ids reach the same click
        // listener.
        this.mCallback10 = new com.google.android.material.datepicker.BindingClickListener(this, 3, 1);
        this.mCallback11 = new com.google.android.material.datepicker.BindingClickListener(this, 4, 1);
        this.mCallback12 = new com.google.android.material.datepicker.BindingClickListener(this, 1, 1);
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
            // 2048 replaces earlier bits rather than ORing with them. Every view mask in
            // executeBindings includes 2048, so nothing pending is lost.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLongClickListener(View.OnLongClickListener LongClickListener) {
        // Bit 1 appears in no mask of executeBindings. The long-click relay reads
        // mLongClickListener at click time, so a new listener works without a rebind.
        this.mLongClickListener = LongClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        // Bit 256 is read by no mask either. The relays read mClickListener when a click happens.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setHidden(Boolean Hidden) {
        this.mHidden = Hidden;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        // Bit 64 drives only statA's text. The start icon on the same view has its own bit 16.
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setBackground(Drawable Background) {
        this.mBackground = Background;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setImage(Drawable Image) {
        this.mImage = Image;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setStartIcon(Drawable StartIcon) {
        this.mStartIcon = StartIcon;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setEndIcon(Drawable EndIcon) {
        this.mEndIcon = EndIcon;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final boolean onLongClick(android.view.View callbackArg_0) {
        boolean longClickListenerJavaLangObjectNull = false;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        // With no listener set, the long click is not consumed and false is returned.
        longClickListenerJavaLangObjectNull = (longClickListener) != (null);
        if (longClickListenerJavaLangObjectNull) {
            return longClickListener.onLongClick(callbackArg_0);
        }
        return false;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // Sources 1, 3 and 4 (row, frame, start frame) all call the same listener with the clicked
        // view, so the listener must tell them apart by that view. Other ids do nothing.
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
            // marks a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable endIcon = mEndIcon;
        java.lang.Boolean hidden = mHidden;
        android.graphics.drawable.Drawable icon = mIcon;
        android.graphics.drawable.Drawable startIcon = mStartIcon;
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable image = mImage;
        java.lang.CharSequence text = mText;
        android.graphics.drawable.Drawable background = mBackground;

        int hiddenViewGONEViewVISIBLE = 0;
        // Each mask is one variable's bit plus 2048, so a view is written when its variable
        // changed or on a full rebind. For example, setIcon sets 8, and 8 & 2056 is nonzero while
        // 8 & 2176 is zero, so only the image view changes.
        long dirtyFlagsAnd2052 = dirtyFlags & 2052L;
        long dirtyFlagsAnd2056 = dirtyFlags & 2056L;
        long dirtyFlagsAnd2064 = dirtyFlags & 2064L;
        long dirtyFlagsAnd2080 = dirtyFlags & 2080L;
        long dirtyFlagsAnd2112 = dirtyFlags & 2112L;
        long dirtyFlagsAnd2176 = dirtyFlags & 2176L;
        long dirtyFlagsAnd2560 = dirtyFlags & 2560L;
        long dirtyFlagsAnd3072 = dirtyFlags & 3072L;

        if (dirtyFlagsAnd2052 != 0) {
            // read Hidden
            boolean hiddenI = ViewDataBinding.safeUnbox(hidden);
            if (dirtyFlagsAnd2052 != 0) {
                if (hiddenI) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            // A true value removes both frames, while false or null shows them.
            hiddenViewGONEViewVISIBLE = hiddenI ? View.GONE : View.VISIBLE;
        }

        if (dirtyFlagsAnd2052 != 0) {
            this.startFrame.setVisibility(hiddenViewGONEViewVISIBLE);
            this.frame.setVisibility(hiddenViewGONEViewVISIBLE);
        }
        // The relays are final, so attaching them once per full rebind is enough.
        if ((dirtyFlags & 2048L) != 0) {
            this.startFrame.setOnClickListener(mCallback11);
            this.frame.setOnClickListener(mCallback10);
            this.mboundView0.setOnClickListener(mCallback12);
            this.mboundView0.setOnLongClickListener(mCallback9);
        }
        if (dirtyFlagsAnd2176 != 0) {
            // favoriteIcon takes the image variable, while the view named image takes icon.
            this.favoriteIcon.setImageDrawable(image);
        }
        if (dirtyFlagsAnd3072 != 0) {
            this.favoriteIcon.setBackground(background);
        }
        if (dirtyFlagsAnd2056 != 0) {
            this.image.setImageDrawable(icon);
        }
        // Bit 512 is set by no setter here, so the label text from mText is written only on a full
        // rebind.
        if (dirtyFlagsAnd2560 != 0) {
            com.bumptech.glide.MixedHelpers.setText(this.label, text);
        }
        if (dirtyFlagsAnd2112 != 0) {
            // statA receives the title text here and its start drawable from the start icon below.
            com.bumptech.glide.MixedHelpers.setText(this.statA, title);
        }
        if (dirtyFlagsAnd2064 != 0) {
            com.bumptech.glide.MixedHelpers.setDrawableStart(this.statA, startIcon);
        }
        if (dirtyFlagsAnd2080 != 0) {
            com.bumptech.glide.MixedHelpers.setText(this.statB, subtitle);
        }
        // 2050 = 2048 | 2, meaning end icon change or full rebind. It targets the same
        // statB as the subtitle text above.
        if ((dirtyFlags & 2050L) != 0) {
            com.bumptech.glide.MixedHelpers.setDrawableStart(this.statB, endIcon);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            case 1: setBackground((Drawable) variable); return true;
            case 2: setClickListener((View.OnClickListener) variable); return true;
            case 5: setTitle((String) variable); return true;
            case 6: setIcon((Drawable) variable); return true;
            case 7: setLongClickListener((View.OnLongClickListener) variable); return true;
            case 8: setHidden((Boolean) variable); return true;
            case 10: setImage((Drawable) variable); return true;
            case 11: setStartIcon((Drawable) variable); return true;
            case 12: setEndIcon((Drawable) variable); return true;
            case 17: setSubtitle((String) variable); return true;
            default: return false;
        }
    }
}
