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
 * Abstract base for a preview row. Its first six views match RemovableItemBinding's in name and
 * constructor order, followed by subtitleView and captionView.
 */
public abstract class PreviewItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView captionView;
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
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * All eleven variables are nullable and stay null until something assigns them.
     */
    @Nullable
    public Drawable backgroundDrawable;
    @Nullable
    public View.OnClickListener clickListener;
    @Nullable
    public CharSequence caption;
    @Nullable
    public String subtitle;
    @Nullable
    public View.OnLongClickListener longClickListener;
    @Nullable
    public Boolean selected;
    @Nullable
    public Drawable imageDrawable;
    @Nullable
    public Drawable thumbnailDrawable;
    @Nullable
    public Drawable overlayDrawable;
    @Nullable
    public String title;
    @Nullable
    public Drawable iconDrawable;
    public PreviewItemBinding(final Object bindingComponent, final View root, final FrameLayout leftContainer, final FrameLayout rightContainer, final ImageView primaryImage, final View divider, final ImageView deleteIcon, final TextView titleView, final TextView subtitleView, final TextView captionView) {
        // 0 means there are no observed fields, so values reach the views only through the
        // setters.
        super(bindingComponent, root, 0);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.primaryImage = primaryImage;
        this.divider = divider;
        this.deleteIcon = deleteIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    public abstract void setBackgroundDrawable(@Nullable final Drawable BackgroundDrawable);

    public abstract void setClickListener(@Nullable final View.OnClickListener ClickListener);

    public abstract void setSubtitle(@Nullable final String Subtitle);

    public abstract void setLongClickListener(@Nullable final View.OnLongClickListener LongClickListener);

    public abstract void setSelected(@Nullable final Boolean Selected);

    public abstract void setImageDrawable(@Nullable final Drawable ImageDrawable);

    public abstract void setThumbnail(@Nullable final Drawable Thumbnail);

    public abstract void setOverlayDrawable(@Nullable final Drawable OverlayDrawable);

    public abstract void setTitle(@Nullable final String Title);
}
