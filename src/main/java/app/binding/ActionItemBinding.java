/*
 * Declares the views and bindable values of an action item row for the data binding library. The
 * constructor stores five view references once. Subclasses implement the six setters, which write
 * the public value fields below and let their binding pass push those values into the views.
 */
package app.binding;

public abstract class ActionItemBinding extends androidx.databinding.ViewDataBinding {

    // - views
    public final android.widget.ImageView favoriteIcon;
    public final android.widget.FrameLayout frame;
    public final android.widget.TextView label;
    public final android.widget.ImageView image;
    public final android.view.View line;
    // - variables
    public android.graphics.drawable.Drawable imageDrawable;
    public CharSequence text;
    public android.graphics.drawable.Drawable backgroundDrawable;
    public android.graphics.drawable.Drawable iconDrawable;
    public android.view.View.OnLongClickListener longClickListener;
    public android.view.View.OnClickListener clickListener;


    /**
     * Views arrive in the order frame, favoriteIcon, line, image, label, which differs from the field
     * order. Callers must pass them in exactly this order.
     */
    public ActionItemBinding(java.lang.Object bindingComponent,
            android.view.View root,
            android.widget.FrameLayout frame, android.widget.ImageView favoriteIcon, android.view.View line, android.widget.ImageView image,
            android.widget.TextView label
            ) {
        // The 0 tells the base binding that no observable fields are watched, which is why the
        // subclass's onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.frame = frame;
        this.favoriteIcon = favoriteIcon;
        this.line = line;
        this.image = image;
        this.label = label;
    }

    public abstract void setText(java.lang.CharSequence text);
    public abstract void setImageDrawable(android.graphics.drawable.Drawable imageDrawable);
    public abstract void setBackgroundDrawable(android.graphics.drawable.Drawable backgroundDrawable);
    public abstract void setIconDrawable(android.graphics.drawable.Drawable iconDrawable);
    public abstract void setLongClickListener(android.view.View.OnLongClickListener longClickListener);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
