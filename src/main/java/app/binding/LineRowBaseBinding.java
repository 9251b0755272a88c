/*
 * Declares the views of a line row (frame, favoriteIcon, line, image and label) as final fields,
 * plus the mutable properties a subclass binds onto them. The constructor only stores the views
 * passed in, and the abstract setters are where a subclass records a new property value and
 * schedules a rebind.
 */
package app.binding;

import android.view.View;

public abstract class LineRowBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Property fields start null and are written by the setters; a subclass reads them during its
     * bind pass.
     */
    @androidx.annotation.Nullable
    public android.graphics.drawable.Drawable mIconDrawable;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frame;
    @androidx.annotation.NonNull
    public final android.view.View line;
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;
    @androidx.annotation.Nullable
    public android.graphics.drawable.Drawable mImageDrawable;
    @androidx.annotation.Nullable
    public java.lang.CharSequence mTextValue;
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener mClickHandler;
    @androidx.annotation.Nullable
    public android.view.View.OnLongClickListener mLongClickHandler;
    @androidx.annotation.NonNull
    public final android.widget.ImageView favoriteIcon;
    @androidx.annotation.Nullable
    public android.graphics.drawable.Drawable mBackgroundDrawable;
    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    public LineRowBaseBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root
        , android.widget.FrameLayout frame
        , android.widget.ImageView favoriteIcon
        , android.view.View line
        , android.widget.ImageView image
        , android.widget.TextView label
    ) {
        // Zero observable fields, so no property here is watched for changes and updates come only
        // through the setters.
        super(bindingComponent, root, 0);
        this.frame = frame;
        this.favoriteIcon = favoriteIcon;
        this.line = line;
        this.image = image;
        this.label = label;
    }
    /**
     * Every setter takes a nullable argument, so an implementation must accept null as a value to
     * bind.
     */
    public abstract void setIconDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable iconDrawable);
    public abstract void setImageDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable imageDrawable);
    public abstract void setTextValue(@androidx.annotation.Nullable java.lang.CharSequence textValue);
    public abstract void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener clickHandler);
    public abstract void setLongClickHandler(@androidx.annotation.Nullable android.view.View.OnLongClickListener longClickHandler);
    public abstract void setBackgroundDrawable(@androidx.annotation.Nullable android.graphics.drawable.Drawable backgroundDrawable);
}
