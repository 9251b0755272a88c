/*
 * Declares the views of an ad item row (frame, favoriteIcon, line, image, label, statA and statB)
 * as final fields, plus the nullable property fields a subclass binds onto them. The constructor
 * only stores the views, and each abstract setter is where a subclass stores a property and
 * schedules a rebind.
 */
package app.binding;

import android.view.View;

public abstract class NativeAdItemBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frame;
    @androidx.annotation.NonNull
    public final android.view.View line;
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;
    /**
     * Property fields are mutable and start null; they are written through the setters below and
     * read during a subclass's bind pass.
     */
    @androidx.annotation.Nullable
    public android.graphics.drawable.Drawable mBackgroundIcon;
    @androidx.annotation.Nullable
    public android.graphics.drawable.Drawable mIconDrawable;
    @androidx.annotation.Nullable
    public java.lang.String mBody;
    @androidx.annotation.Nullable
    public android.graphics.drawable.Drawable mThumbnail;
    @androidx.annotation.Nullable
    public android.graphics.drawable.Drawable mBackgroundDrawable;
    @androidx.annotation.Nullable
    public android.graphics.drawable.Drawable mOverlayIcon;
    @androidx.annotation.Nullable
    public java.lang.CharSequence mSubtitle;
    /**
     * Handlers are kept as plain fields, so a subclass can read them when an event arrives rather
     * than binding them to views.
     */
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener mClickHandler;
    @androidx.annotation.Nullable
    public java.lang.String mTitle;
    @androidx.annotation.Nullable
    public android.view.View.OnLongClickListener mLongClickHandler;
    /**
     * label, statA and statB are the three text views; NativeAdItemBinding fills them from
     * subtitle, body and title respectively.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView label;
    @androidx.annotation.NonNull
    public final android.widget.TextView statA;
    @androidx.annotation.NonNull
    public final android.widget.TextView statB;
    @androidx.annotation.NonNull
    public final android.widget.ImageView favoriteIcon;

    public NativeAdItemBaseBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root
        , android.widget.FrameLayout frame
        , android.widget.ImageView favoriteIcon
        , android.view.View line
        , android.widget.ImageView image
        , android.widget.TextView label
        , android.widget.TextView statA
        , android.widget.TextView statB
    ) {
        // Zero observable fields, so no property here is observed for changes.
        super(bindingComponent, root, 0);
        this.frame = frame;
        this.favoriteIcon = favoriteIcon;
        this.line = line;
        this.image = image;
        this.label = label;
        this.statA = statA;
        this.statB = statB;
    }
    /**
     * Every setter takes a nullable value, so implementations must accept null. The subtitle is a
     * CharSequence while the title and body text are Strings.
     */
    public abstract void setTitle(@androidx.annotation.Nullable java.lang.String title);
    public abstract void setBodyText(@androidx.annotation.Nullable java.lang.String bodyText);
    public abstract void setSubtitle(@androidx.annotation.Nullable java.lang.CharSequence subtitle);
    public abstract void setIconDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable iconDrawable);
    public abstract void setOverlayIcon(@androidx.annotation.Nullable android.graphics.drawable.Drawable overlayIcon);
    public abstract void setLongClickHandler(@androidx.annotation.Nullable android.view.View.OnLongClickListener longClickHandler);
    public abstract void setThumbnail(@androidx.annotation.Nullable android.graphics.drawable.Drawable thumbnail);
    public abstract void setBackgroundIcon(@androidx.annotation.Nullable android.graphics.drawable.Drawable backgroundIcon);
    public abstract void setBackgroundDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable backgroundDrawable);
    public abstract void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener clickHandler);
}
