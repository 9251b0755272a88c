/*
 * Declares an item info row for the data binding library. It holds seven view references fixed at
 * construction and ten bindable values, with abstract setters that a subclass implements to store
 * each value and refresh the views that show it. This class has no binding pass of its own, so
 * nothing here reads the m-prefixed value fields.
 */
package app.binding;

public abstract class ItemInfoBinding extends androidx.databinding.ViewDataBinding {

    // - views
    public final android.widget.FrameLayout frame;
    public final android.widget.TextView statB;
    public final android.widget.TextView statA;
    public final android.widget.ImageView image;
    public final android.view.View line;
    public final android.widget.ImageView favoriteIcon;
    public final android.widget.TextView label;
    // - variables
    public android.graphics.drawable.Drawable mIconDrawable;
    public java.lang.CharSequence mTitle;
    public java.lang.String mLabel;
    public android.graphics.drawable.Drawable mBackgroundDrawable;
    public android.view.View.OnLongClickListener mLongClickListener;
    public android.graphics.drawable.Drawable mThumbnail;
    public android.graphics.drawable.Drawable mBadgeDrawable;
    public java.lang.String mDescription;
    public android.graphics.drawable.Drawable mPreviewDrawable;
    public android.view.View.OnClickListener mClickListener;


    /**
     * The parameters arrive as frame, image, line, favoriteIcon, statA, label, statB, which
     * differs from the field order, so callers must pass views in exactly this order. statA, label
     * and statB are all TextViews, so passing them in the wrong order compiles and fails silently.
     */
    public ItemInfoBinding(java.lang.Object bindingComponent,
            android.view.View root,
            android.widget.FrameLayout frame, android.widget.ImageView image, android.view.View line, android.widget.ImageView favoriteIcon,
            android.widget.TextView statA, android.widget.TextView label, android.widget.TextView statB
            ) {
        // 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.frame = frame;
        this.image = image;
        this.line = line;
        this.favoriteIcon = favoriteIcon;
        this.statA = statA;
        this.label = label;
        this.statB = statB;
    }

    public abstract void setLabel(java.lang.String label);
    public abstract void setBackgroundDrawable(android.graphics.drawable.Drawable backgroundDrawable);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setDescription(java.lang.String description);
    public abstract void setThumbnail(android.graphics.drawable.Drawable thumbnail);
    public abstract void setLongClickListener(android.view.View.OnLongClickListener longClickListener);
    public abstract void setPreviewDrawable(android.graphics.drawable.Drawable previewDrawable);
    public abstract void setBadgeDrawable(android.graphics.drawable.Drawable badgeDrawable);
    public abstract void setIconDrawable(android.graphics.drawable.Drawable iconDrawable);
    public abstract void setTitle(java.lang.CharSequence title);
}
