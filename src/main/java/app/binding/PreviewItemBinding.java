/*
 * Declares the view fields and bindable variables of a preview row, and leaves storing and
 * applying each variable to a subclass through the abstract setters. The constructor only stores
 * the views it is given.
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

/**
 * Abstract base for a preview row. Its first six views match RemovableItemBinding's in name and
 * constructor order, followed by statA and statB.
 */
public abstract class PreviewItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView statB;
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
    public final TextView statA;
    @NonNull
    public final TextView label;
    /**
     * The variable fields are nullable and stay null until a setter or subclass assigns them.
     */
    @Nullable
    public Drawable imageDrawable;
    @Nullable
    public View.OnClickListener clickListener;
    @Nullable
    public CharSequence caption;
    @Nullable
    public String title;
    @Nullable
    public View.OnLongClickListener longClickListener;
    @Nullable
    public Boolean selected;
    @Nullable
    public Drawable backgroundDrawable;
    @Nullable
    public Drawable overlayDrawable;
    @Nullable
    public Drawable thumbnailDrawable;
    @Nullable
    public String subtitle;
    @Nullable
    public Drawable iconDrawable;
    /**
     * Passes 0 as the count of observed local fields, so the base registers no observables for
     * this row. Each view argument is stored unchanged in the field of the same name.
     */
    public PreviewItemBinding(final Object bindingComponent, final View root, final FrameLayout leftContainer, final FrameLayout frame, final ImageView favoriteIcon, final View line, final ImageView image, final TextView label, final TextView statA, final TextView statB) {
        super(bindingComponent, root, 0);
        this.leftContainer = leftContainer;
        this.frame = frame;
        this.favoriteIcon = favoriteIcon;
        this.line = line;
        this.image = image;
        this.label = label;
        this.statA = statA;
        this.statB = statB;
    }

    /**
     * Every setter takes a nullable argument, including the boxed Boolean of setSelected, so null
     * is a legal value for each.
     */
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
