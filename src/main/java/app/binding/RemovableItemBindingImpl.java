/*
 * Binds a removable row: a selected flag that hides both side containers, two drawables on
 * favoriteIcon, a delete icon on image and a caption on label. Taps on the row, frame and
 * leftContainer all go to one click listener. Setters store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the flags under the lock, then rewrites only
 * the views whose bit, or the full-rebind bit 128, is set. Listeners reach views only through
 * fixed callback objects, which read the current listener at event time.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dispatch2.ClickCallback;
import app.dispatch2.ItemActionHandler;
import app.dispatch2.ItemLongClickListener;
import com.welrator.camouflageskins.R;

public class RemovableItemBindingImpl extends RemovableItemBinding implements ItemActionHandler, ClickCallback {

    /**
     * Maps line and delIcon, which carry no binding expression, to slots 6 and 7 so mapBindings
     * finds them by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final ItemLongClickListener mCallback14;
    @Nullable
    public final com.google.android.material.datepicker.BindingClickListener mCallback11;
    @Nullable
    public final com.google.android.material.datepicker.BindingClickListener mCallback12;
    @Nullable
    public final com.google.android.material.datepicker.BindingClickListener mCallback13;
    /**
     * Bits: 1 long-click listener, 2 selected, 8 image drawable, 16 click listener, 64 background,
     * 128 full rebind. The initial -1 is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.delIcon, 7);
    }


    public RemovableItemBindingImpl(@NonNull final View root) {
        // The array has 8 slots: six tagged views at 0 to 5 and the two id-mapped views at 6 and
        // 7.
        this(null, root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private RemovableItemBindingImpl(@Nullable final Object bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slot order differs from parameter order: leftContainer is slot 5, frame is slot
        // 3, favoriteIcon is slot 4, and the line is R.id.line at slot 6.
        super(bindingComponent, root, (FrameLayout) bindings[5], (FrameLayout) bindings[3], (ImageView) bindings[4], (View) bindings[6], (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears the layout tags of the found views, then stores this binding on the root under
        // R.id.dataBinding.
        leftContainer.setTag(null);
        frame.setTag(null);
        favoriteIcon.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        image.setTag(null);
        label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 3, 1 and 4 are the cases onClick handles. They go to frame, the row
        // layout and leftContainer respectively.
        mCallback12 = new com.google.android.material.datepicker.BindingClickListener(this, 3, 1);
        mCallback11 = new com.google.android.material.datepicker.BindingClickListener(this, 1, 1);
        mCallback13 = new com.google.android.material.datepicker.BindingClickListener(this, 4, 1);
        mCallback14 = new ItemLongClickListener(this);
        // Sets the full-rebind bit, so the first pass writes every view and attaches all four
        // callbacks.
        invalidateAll();
    }

    @Override
    public boolean onLongClick(final View view) {
        final View.OnLongClickListener event = mLongClickListener;
        // A null listener makes the long click report false, meaning the event is not consumed.
        return (event != null) ? event.onLongClick(view) : false;
    }

    @Override
    public void onClick(final View viewRef, final int id) {
        final View.OnClickListener event;
        switch (id) {

            // Ids 1, 3 and 4 all forward the tapped view to mClickListener, so the listener tells
            // row, frame and leftContainer apart by that view. Other ids do nothing.
            case 1:

                event = mClickListener;
                if (event != null) {
                    event.onClick(viewRef);
                }
                break;

            case 3:

                event = mClickListener;
                if (event != null) {
                    event.onClick(viewRef);
                }
                break;

            case 4:

                event = mClickListener;
                if (event != null) {
                    event.onClick(viewRef);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void executeBindings() {

        long flags;

        // Copying and zeroing in one locked step keeps a bit set by a setter during the pass for
        // the next pass, instead of losing it.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final Boolean selected = mSelected;
        final Drawable deleteIconValue = mDeleteIconDrawable;
        final Drawable imageDrawable = mImageDrawable;
        final CharSequence caption = mCaption;
        final Drawable background = mBackgroundDrawable;
        final boolean selectedDirty = (flags & 0b10000010L) != 0;
        // 0 equals View.VISIBLE, the value kept when selection is false or null.
        int containerVisibility = 0;
        if (selectedDirty) {
            // Example: setSelected(true) sets bit 2, so selectedDirty is true, containerVisibility
            // becomes GONE, and both leftContainer and frame are hidden.
            final boolean selected2 = androidx.databinding.ViewDataBinding.safeUnbox(selected);

            if (selectedDirty) {
                flags |= selected2 ? 0b001000000000L : 0b000100000000L;
            }

            // Selected rows hide both side containers. Unselected or null rows show them.
            if (selected2) {

                containerVisibility = View.GONE;
            }
        }

        // Each mask is one variable bit plus 128. A full rebind therefore rewrites every view,
        // while a single setter touches only its own view. The listener bits 1 and 16 are in no
        // mask.
        final boolean imageDirty = (flags & 0b10001000L) != 0;

        final boolean backgroundDirty = (flags & 0b11000000L) != 0;

        final boolean deleteIconDirty = (flags & 0b10000100L) != 0;

        final boolean captionDirty = (flags & 0b10100000L) != 0;

        final boolean fullRebind = (flags & 0b10000000L) != 0;
        if (selectedDirty) {

            // Both containers share one value, so they are always shown or hidden together.
            leftContainer.setVisibility(containerVisibility);
            frame.setVisibility(containerVisibility);
        }

        // The callbacks stay the same objects and read mClickListener and mLongClickListener when
        // an event arrives, so attaching them on the full rebind is enough.
        if (fullRebind) {

            leftContainer.setOnClickListener(mCallback13);
            frame.setOnClickListener(mCallback12);
            mboundView0.setOnClickListener(mCallback11);
            mboundView0.setOnLongClickListener(mCallback14);
        }

        if (imageDirty) {

            // favoriteIcon takes mImageDrawable as its image and mBackgroundDrawable as its
            // background, each under its own bit.
            favoriteIcon.setImageDrawable(imageDrawable);
        }

        if (backgroundDirty) {

            favoriteIcon.setBackground(background);
        }

        if (deleteIconDirty) {

            // On a full rebind this writes mDeleteIconDrawable into image even when it is null.
            image.setImageDrawable(deleteIconValue);
        }

        if (captionDirty) {
            com.bumptech.glide.MixedHelpers.setText(label, caption);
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
            // Replaces the flags instead of ORing into them. Every view mask contains 128, so no
            // pending view change is lost.
            mDirtyFlags = 0b010000000L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setBackgroundDrawable(@Nullable final Drawable BackgroundDrawable) {
        this.mBackgroundDrawable = BackgroundDrawable;
        synchronized (this) {
            mDirtyFlags |= 0b000001000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        // Like setLongClickListener, this touches no view. Its bit only requests a pass, and the
        // new listener is read at the next tap.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0b000000010000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLongClickListener(@Nullable final View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized (this) {
            mDirtyFlags |= 0b000000000001L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable final Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0b000000000010L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setImageDrawable(@Nullable final Drawable ImageDrawable) {
        this.mImageDrawable = ImageDrawable;
        synchronized (this) {
            mDirtyFlags |= 0b000000001000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            case 1: setBackgroundDrawable((Drawable) variable); return true;
            case 2: setClickListener((View.OnClickListener) variable); return true;
            case 7: setLongClickListener((View.OnLongClickListener) variable); return true;
            case 8: setSelected((Boolean) variable); return true;
            case 10: setImageDrawable((Drawable) variable); return true;
            // Other ids return false. A known id given a value of the wrong type fails at the
            // cast.
            default: return false;
        }
    }
}
