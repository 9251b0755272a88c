/*
 * Declares the six views and the bindable variables of a removable list row, and leaves how each
 * variable reaches its view to a subclass through the abstract setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RemovableItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final View line;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView label;
    /**
     * RemovableItemBindingImpl reads these m-prefixed fields directly when it rebinds.
     */
    @Nullable
    public Drawable mBackgroundDrawable;
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public CharSequence mCaption;
    @Nullable
    public View.OnLongClickListener mLongClickListener;
    @Nullable
    public Boolean mSelected;
    @Nullable
    public Drawable mImageDrawable;
    /**
     * The implementation writes this drawable into image on each full rebind.
     */
    @Nullable
    public Drawable mDeleteIconDrawable;
    /**
     * Passes 0 observed local fields to the base. The views are stored in the order given, which
     * RemovableItemBindingImpl's constructor maps from its binding slots.
     */
    public RemovableItemBinding(final Object bindingComponent, final View root, final FrameLayout leftContainer, final FrameLayout frame, final ImageView favoriteIcon, final View line, final ImageView image, final TextView label) {
        super(bindingComponent, root, 0);
        this.leftContainer = leftContainer;
        this.frame = frame;
        this.favoriteIcon = favoriteIcon;
        this.line = line;
        this.image = image;
        this.label = label;
    }

    public abstract void setBackgroundDrawable(@Nullable final Drawable BackgroundDrawable);

    public abstract void setClickListener(@Nullable final View.OnClickListener ClickListener);

    public abstract void setLongClickListener(@Nullable final View.OnLongClickListener LongClickListener);

    public abstract void setSelected(@Nullable final Boolean Selected);

    public abstract void setImageDrawable(@Nullable final Drawable ImageDrawable);
}
