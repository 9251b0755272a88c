/*
 * Declares the views of a skin list row and the variables that drive them, kept in public
 * m-prefixed fields. The subclass setters mark each variable dirty and request a rebind, and its
 * executeBindings writes the values to the views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SkinItemBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final ImageView favoriteIcon;

    public final View line;

    public final ImageView image;

    public final TextView label;

    public final FrameLayout startFrame;

    /**
     * No setter is declared for this value, so the subclass writes it to the label only during a
     * full rebind.
     */
    public CharSequence mText;

    public Drawable mBackground;

    public abstract void setBackground(Drawable Background);

    public SkinItemBinding(Object _bindingComponent, View root$, FrameLayout startFrame, FrameLayout frame,
            ImageView favoriteIcon, View line, ImageView image, TextView label) {
        // Zero observed fields, so changes arrive only through the setters.
        super(_bindingComponent, root$, 0);
        this.startFrame = startFrame;
        this.frame = frame;
        this.favoriteIcon = favoriteIcon;
        this.line = line;
        this.image = image;
        this.label = label;
    }

    public Drawable mImage;

    public abstract void setImage(Drawable Image);

    public Drawable mIcon;

    public abstract void setIcon(Drawable Icon);

    public View.OnClickListener mClickListener;

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public Boolean mHidden;

    public abstract void setHidden(Boolean Hidden);

    public View.OnLongClickListener mLongClickListener;

    public abstract void setLongClickListener(View.OnLongClickListener LongClickListener);
}
