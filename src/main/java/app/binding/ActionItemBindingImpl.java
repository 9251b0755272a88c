/*
 * Binds an action item row. Each setter stores its value, sets one dirty bit and requests a
 * rebind, and executeBindings later pushes only the changed values into favoriteIcon, image and
 * label. Bit 0x40 stands for a full refresh, and the constructor sets it through invalidateAll so
 * the first pass also attaches the click listeners. Clicks and long presses come back through
 * onClick and onLongClick, which read the listener fields at event time. mDirtyFlags is the shared
 * state, and it is read and reset under the object's lock.
 */
package app.binding;

import android.view.View;

import app.dispatch2.ClickCallback;
import app.dispatch2.ItemActionHandler;
import app.dispatch2.ItemLongClickListener;

import com.welrator.camouflageskins.R;

public final class ActionItemBindingImpl extends ActionItemBinding implements ClickCallback, ItemActionHandler  {

    /**
     * Only line has a plain id, at slot 5. Slots 0 to 4 are the root, image, label, frame and
     * favoriteIcon, as the casts below show; the 6 passed below is the slot count.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final ItemLongClickListener mOldRootLongClickHandler;
    /**
     * Built with 3, the number handled by onClick's second case; executeBindings attaches it to
     * frame.
     */
    public final com.google.android.material.datepicker.BindingClickListener mClickCallback2;
    /**
     * Built with 1, the number handled by onClick's first case; executeBindings attaches it to the
     * root layout.
     */
    public final com.google.android.material.datepicker.BindingClickListener mClickCallback3;

    public ActionItemBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private ActionItemBindingImpl(View root, Object[] bindings) {
        super(null, root, ((android.widget.FrameLayout) bindings[3]) , ((android.widget.ImageView) bindings[4]) , ((android.view.View) bindings[5]) , ((android.widget.ImageView) bindings[1]) , ((android.widget.TextView) bindings[2]) );
        this.frame.setTag(null);
        this.favoriteIcon.setTag(null);
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]) ;
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mOldRootLongClickHandler = new ItemLongClickListener(this);
        mClickCallback2 = new com.google.android.material.datepicker.BindingClickListener(this, 3, 1);
        mClickCallback3 = new com.google.android.material.datepicker.BindingClickListener(this, 1, 1);
        // Runs last, after every view field is assigned. It replaces the field initializer's
        // all-ones value with 0x40 and schedules the first pass, so views and listeners are set
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because every mask in executeBindings
                // (0x60, 0x44, 0x42, 0x50, 0x40) includes 0x40.
                mDirtyFlags = 0x40L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during this pass sets
        // its bit again and causes another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable imageDrawable = this.imageDrawable;
        android.graphics.drawable.Drawable iconDrawable = this.iconDrawable;
        java.lang.CharSequence text = this.text;
        android.graphics.drawable.Drawable backgroundDrawable = this.backgroundDrawable;

        // Each mask is one variable's own bit plus 0x40. Example: setText alone leaves 0x10, which
        // matches only 0x50, so only label is updated.
        if ((dirtyFlags & 0x60L) != 0) {

                    this.favoriteIcon.setBackground(backgroundDrawable);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                    this.favoriteIcon.setImageDrawable(imageDrawable);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                    this.image.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                    com.bumptech.glide.MixedHelpers.setText(this.label, text);
        }
        // Listeners are attached only on a full refresh. The bits 0x1 and 0x8 from the listener
        // setters match no mask; a new listener still takes effect because onClick and onLongClick
        // read the current field on each event.
        if ((dirtyFlags & 0x40L) != 0) {

            this.frame.setOnClickListener(mClickCallback2);
            this.mboundView0.setOnClickListener(mClickCallback3);
            this.mboundView0.setOnLongClickListener(mOldRootLongClickHandler);
        }
    }
    // Listener Stub Implementations
    @Override
    public final boolean onLongClick(View callback0) {

        // localize variables for thread safety
        // longClickListener != null
        boolean longClickListenerJavaLangObjectNull = false;
        // longClickListener != null
        boolean longClickListenerJavaLangObjectNull1 = false;
        // longClickListener
        android.view.View.OnLongClickListener longClickListener = this.longClickListener;



        longClickListenerJavaLangObjectNull = (longClickListener) != (null);
        if (longClickListenerJavaLangObjectNull) {


            longClickListenerJavaLangObjectNull1 = (longClickListener) != (null);
            if (longClickListenerJavaLangObjectNull1) {



                // The listener's own return value decides whether the long press is consumed. With
                // a null listener the method falls through and returns false.
                return longClickListener.onLongClick(
                callback0);
            }
        }
        return false;
    }
    @Override
    public final void onClick(android.view.View callback2, int id) {

        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull1 = false;
        // Cases 1 and 3 correspond to the numbers the two BindingClickListener fields were built
        // with, and both forward to the same clickListener. Any other id does nothing, and so does
        // a null listener.
        switch (id) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if(clickListenerJavaLangObjectNull) {




                        clickListener.onClick(callback2);
                }
                break;
            }
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull1 = (clickListener) != (null);
                if(clickListenerJavaLangObjectNull1) {




                        clickListener.onClick(callback2);
                }
                break;
            }
        }
    }
    @Override
    public void setBackgroundDrawable(android.graphics.drawable.Drawable BackgroundDrawable) {
        // All six setters follow this order: store the field, OR in its bit under the lock, notify
        // the property id, then request a rebind. Because the bits are ORed, several changes made
        // before the next pass are applied together.
        this.backgroundDrawable = BackgroundDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(android.graphics.drawable.Drawable IconDrawable) {
        this.iconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(android.view.View.OnLongClickListener LongClickListener) {
        this.longClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable ImageDrawable) {
        this.imageDrawable = ImageDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setText(java.lang.CharSequence Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): longClickListener
        flag 1 (0x2L): iconDrawable
        flag 2 (0x4L): imageDrawable
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): text
        flag 5 (0x20L): backgroundDrawable
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            // A value of the wrong type throws ClassCastException here. An unknown id returns
            // false, so the caller can tell the variable was not handled.
            case 1: setBackgroundDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 2: setClickListener((android.view.View.OnClickListener) variable); return true;
            case 6: setIconDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 7: setLongClickListener((android.view.View.OnLongClickListener) variable); return true;
            case 10: setImageDrawable((android.graphics.drawable.Drawable) variable); return true;
            case 15: setText((java.lang.CharSequence) variable); return true;
            default: return false;
        }
    }
}
