package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a removable list row, holding six views and seven nullable variables.
 */
public abstract class RemovableItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final TextView titleView;
    @Nullable
    public Drawable mBackgroundDrawable;
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public CharSequence mCaption;
    @Nullable
    public View.OnLongClickListener mLongClickListener;
    /**
     * The subclass treats null as not selected.
     */
    @Nullable
    public Boolean mSelected;
    @Nullable
    public Drawable mImageDrawable;
    @Nullable
    public Drawable mDeleteIconDrawable;
    public RemovableItemBinding(final Object bindingComponent, final View root, final FrameLayout leftContainer, final FrameLayout rightContainer, final ImageView primaryImage, final View divider, final ImageView deleteIcon, final TextView titleView) {
        // 0 means there are no observed fields, so values reach the views only through the
        // setters.
        super(bindingComponent, root, 0);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.primaryImage = primaryImage;
        this.divider = divider;
        this.deleteIcon = deleteIcon;
        this.titleView = titleView;
    }

    public abstract void setBackgroundDrawable(@Nullable final Drawable BackgroundDrawable);

    public abstract void setClickListener(@Nullable final View.OnClickListener ClickListener);

    public abstract void setLongClickListener(@Nullable final View.OnLongClickListener LongClickListener);

    public abstract void setSelected(@Nullable final Boolean Selected);

    public abstract void setImageDrawable(@Nullable final Drawable ImageDrawable);
}
