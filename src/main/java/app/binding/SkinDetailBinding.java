/*
 * Declares the views of a skin detail row and the variables that drive them, kept in public
 * m-prefixed fields. Subclass setters store a value, mark it dirty and request a rebind. The
 * subclass then copies the fields onto the views, with statA showing the title and statB the
 * subtitle.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SkinDetailBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final ImageView favoriteIcon;

    public final View line;

    public final ImageView image;

    public final TextView label;

    public final FrameLayout startFrame;

    /**
     * No setter is declared for this value, so assigning it marks nothing dirty. The subclass
     * copies it to the label only during a full rebind.
     */
    public CharSequence mText;

    public Drawable mBackground;

    public abstract void setBackground(Drawable Background);

    public String mSubtitle;

    public Drawable mEndIcon;

    public final TextView statB;

    public final TextView statA;

    public SkinDetailBinding(Object _bindingComponent, View root$, FrameLayout startFrame, FrameLayout frame,
            ImageView favoriteIcon, View line, ImageView image, TextView label, TextView statA,
            TextView statB) {
        // Zero observed fields, so every change arrives through the setters.
        super(_bindingComponent, root$, 0);
        this.startFrame = startFrame;
        this.frame = frame;
        this.favoriteIcon = favoriteIcon;
        this.line = line;
        this.image = image;
        this.label = label;
        this.statA = statA;
        this.statB = statB;
    }

    public String mTitle;

    public abstract void setTitle(String Title);

    public Drawable mStartIcon;

    public Drawable mIcon;

    public abstract void setIcon(Drawable Icon);

    public View.OnLongClickListener mLongClickListener;

    public abstract void setLongClickListener(View.OnLongClickListener LongClickListener);

    public Boolean mHidden;

    public abstract void setHidden(Boolean Hidden);

    public Drawable mImage;

    public abstract void setImage(Drawable Image);
        public abstract void setStartIcon(Drawable StartIcon);
    public abstract void setEndIcon(Drawable EndIcon);
        public abstract void setSubtitle(String Subtitle);
    public View.OnClickListener mClickListener;

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
