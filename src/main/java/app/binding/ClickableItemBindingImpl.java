/*
 * Binds a list row's item values onto an image, a favoriteIcon view and three text views, and
 * routes taps on the row and on its frame to one click listener. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes the flags, clears
 * them under the lock, and rewrites only the views whose bit, or the full-rebind bit 1024, is set.
 * Listeners are never copied into views: fixed callback objects call back into onClick and
 * onLongClick, which read the current listener when the event arrives.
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

public class ClickableItemBindingImpl extends ItemInfoBinding implements ItemActionHandler, ClickCallback {

    /**
     * Maps R.id.line, which carries no binding expression, to slot 7 so mapBindings finds it by
     * id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final ItemLongClickListener mCallback8;
    @Nullable
    public final com.google.android.material.datepicker.BindingClickListener mCallback6;
    @Nullable
    public final com.google.android.material.datepicker.BindingClickListener mCallback7;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1024 before any pass
     * runs. Every read and write after that happens under synchronized (this), so a bit set during
     * a pass is not lost when the pass clears the flags.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 7);
    }


    public ClickableItemBindingImpl(@NonNull final View root) {
        // mapBindings fills an array of 8 views: the tagged views at slots 0 to 6 and the
        // id-mapped line at slot 7.
        this(null, root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ClickableItemBindingImpl(@Nullable final Object bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[5], (ImageView) bindings[6], (View) bindings[7], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // Each found view's layout tag is cleared. The root then stores this binding under
        // R.id.dataBinding, so the binding can be fetched from the view.
        frame.setTag(null);
        image.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        favoriteIcon.setTag(null);
        label.setTag(null);
        statA.setTag(null);
        statB.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id that onClick switches on: 3 for the listener later put on
        // frame, and 1 for the one put on the row layout.
        mCallback6 = new com.google.android.material.datepicker.BindingClickListener(this, 3, 1);
        mCallback7 = new com.google.android.material.datepicker.BindingClickListener(this, 1, 1);
        mCallback8 = new ItemLongClickListener(this);
        // Sets the full-rebind bit, so the first pass writes every view and attaches the
        // callbacks.
        invalidateAll();
    }

    @Override
    public void setLabel(@Nullable final String Label) {
        // Bit 256 makes the next pass rewrite statB's text from mLabel.
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onLongClick(final View view) {
        // The listener is read when the event arrives, so one set after the last pass still takes
        // effect. With no listener, the long click is reported as not consumed.
        final View.OnLongClickListener event = mLongClickListener;
        return (event != null) ? event.onLongClick(view) : false;
    }

    @Override
    public void onClick(final View viewRef, final int id) {
        final View.OnClickListener event;
        switch (id) {

            // Ids 1 and 3 act the same, so a tap on the row or on the frame reaches the same
            // listener with the tapped view. Unknown ids do nothing.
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

            default:
                break;
        }
    }

    @Override
    public void executeBindings() {

        long flags;

        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass, rather than being cleared unseen.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Values are read after the lock is released, so a pass may apply a value newer than the
        // bit that caused it. The following pass then reapplies the same value.
        final Drawable badge = mBadgeDrawable;
        final Drawable preview = mPreviewDrawable;
        final String description = mDescription;
        final Drawable background = mBackgroundDrawable;
        final Drawable icon = mIconDrawable;
        final CharSequence title = mTitle;
        final String Label = mLabel;
        final Drawable thumbnail = mThumbnail;

        // Each mask is one variable's bit plus the full-rebind bit 1024. For example, after
        // setTitle only bit 128 is set: titleDirty is 128, every other mask gives 0, and only
        // label's text is rewritten. The listener bits 1 and 64 appear in no mask.
        final long badgeDirty = flags & 0b10000000010L;
        final long previewDirty = flags & 0b10000000100L;
        final long descriptionDirty = flags & 0b10000001000L;
        final long backgroundDirty = flags & 0b10000010000L;
        final long iconDirty = flags & 0b10000100000L;
        final long titleDirty = flags & 0b10010000000L;
        final long labelDirty = flags & 0b10100000000L;
        final long thumbnailDirty = flags & 0b11000000000L;

        // Listeners are only attached on a full rebind.
        if ((flags & 0b10000000000L) != 0) {
            // The callback objects are fixed for the life of the binding, so attaching them once
            // is enough. Later listener changes are seen through onClick and onLongClick.
            frame.setOnClickListener(mCallback6);
            mboundView0.setOnClickListener(mCallback7);
            mboundView0.setOnLongClickListener(mCallback8);
        }

        if (backgroundDirty != 0) {
            // image takes background as its image drawable and thumbnail as its background. Each
            // has its own bit, so either can change without touching the other.
            image.setImageDrawable(background);
        }

        if (thumbnailDirty != 0) {
            image.setBackground(thumbnail);
        }

        if (previewDirty != 0) {
            favoriteIcon.setImageDrawable(preview);
        }

        if (titleDirty != 0) {

            com.bumptech.glide.MixedHelpers.setText(label, title);
        }

        if (descriptionDirty != 0) {

            com.bumptech.glide.MixedHelpers.setText(statA, description);
        }

        if (iconDirty != 0) {

            // statA carries both the description text and the icon drawable, each under its own
            // bit. statB likewise pairs Label with badge.
            com.bumptech.glide.MixedHelpers.setDrawableStart(statA, icon);
        }

        if (labelDirty != 0) {

            com.bumptech.glide.MixedHelpers.setText(statB, Label);
        }

        if (badgeDirty != 0) {
            com.bumptech.glide.MixedHelpers.setDrawableStart(statB, badge);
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
            // Replaces the flags rather than ORing into them. Because 1024 is in every mask, every
            // pending view change is still covered.
            mDirtyFlags = 1024L;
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
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        // The listener is not pushed into any view. Bit 64 only requests a pass, and the callbacks
        // read mClickListener on the next tap.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable final String Description) {
        this.mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIconDrawable(@Nullable final Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setPreviewDrawable(@Nullable final Drawable PreviewDrawable) {
        this.mPreviewDrawable = PreviewDrawable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setBadgeDrawable(@Nullable final Drawable BadgeDrawable) {
        this.mBadgeDrawable = BadgeDrawable;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLongClickListener(@Nullable final View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setThumbnail(@Nullable final Drawable Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final CharSequence Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters pass to notifyPropertyChanged.
        switch (variableId) {
            case 1: setThumbnail((Drawable) variable); return true;
            case 2: setClickListener((View.OnClickListener) variable); return true;
            case 5: setDescription((String) variable); return true;
            case 6: setPreviewDrawable((Drawable) variable); return true;
            case 7: setLongClickListener((View.OnLongClickListener) variable); return true;
            case 10: setBackgroundDrawable((Drawable) variable); return true;
            case 11: setIconDrawable((Drawable) variable); return true;
            case 12: setBadgeDrawable((Drawable) variable); return true;
            case 15: setTitle((CharSequence) variable); return true;
            case 17: setLabel((String) variable); return true;
            // Any other id returns false, so the caller can tell the variable does not belong to
            // this layout. A value of the wrong type for a known id fails at the cast.
            default: return false;
        }
    }
}
