package app.skins.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;

import app.binding.ActionItemBinding;
import app.binding.ItemInfoBinding;
import app.binding.LineRowBaseBinding;
import app.binding.NativeAdItemBaseBinding;
import app.binding.PreviewItemBinding;
import app.binding.RemovableItemBinding;
import app.binding.SkinDetailBinding;
import app.binding.SkinItemBinding;
import app.image.ImageListener;
import com.bumptech.glide.request.target.Target;
import app.skins.pick.GaldeTorAdapter;

/**
 * Row holder shared by eight layouts. viewType 0 to 3 belong to SkinAdapter: ActionItemBinding,
 * ItemInfoBinding, LineRowBaseBinding and NativeAdItemBaseBinding. viewType 4 to 7 belong to
 * GaldeTorAdapter: SkinItemBinding, SkinDetailBinding, RemovableItemBinding and
 * PreviewItemBinding. Each constructor fixes viewType, and every switch casts loader and
 * binding.adapter by it. A holder built for one adapter therefore throws ClassCastException if
 * used with the other.
 */
public final class SkinViewHolder extends adapters.SkinViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * Last value given to bindPosition. It is stored even when it is -1 or out of range, and
     * clicks do not read it.
     */
    public int position;
    public final ImageListener imageOptions;
    /**
     * Mirrors the last setSelectedState call and is passed along on every click.
     */
    public boolean selected = false;
    /**
     * Set to true by BitmapTarget when an image load for this row fails.
     */
    public boolean loadRequested = false;
    public Target request;
    public final SkinsCallback binding;
    public final ViewDataBinding loader;
    /**
     * Item found by the last in-range bindPosition. It may be null when the list holds null at
     * that index.
     */
    public Skin skin;
    // Which item layout this holder binds; selects the branch in every switch.
    public final int viewType;

    /**
     * Records the flag first, then applies either the adapter's selected or its default primary
     * and secondary values. Every layout does the same through its own binding type and owning
     * adapter.
     */
    @Override
    public final void setSelectedState(boolean selected) {
        switch (this.viewType) {
            case 0:
                this.selected = selected;
                if (selected) {
                    ActionItemBinding bx = (ActionItemBinding) this.loader;
                    bx.setImageDrawable(((SkinAdapter) this.binding.adapter).selectedDrawable);
                    bx.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).selectedBackground);
                    return;
                }
                ActionItemBinding bx2 = (ActionItemBinding) this.loader;
                bx2.setImageDrawable(((SkinAdapter) this.binding.adapter).defaultDrawable);
                bx2.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).defaultBackground);
                return;
            case 1:
                this.selected = selected;
                if (selected) {
                    ItemInfoBinding bx3 = (ItemInfoBinding) this.loader;
                    bx3.setPreviewDrawable(((SkinAdapter) this.binding.adapter).selectedDrawable);
                    bx3.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).selectedBackground);
                    return;
                }
                ItemInfoBinding bx4 = (ItemInfoBinding) this.loader;
                bx4.setPreviewDrawable(((SkinAdapter) this.binding.adapter).defaultDrawable);
                bx4.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).defaultBackground);
                return;
            case 2:
                this.selected = selected;
                if (selected) {
                    LineRowBaseBinding bx5 = (LineRowBaseBinding) this.loader;
                    bx5.setImageDrawable(((SkinAdapter) this.binding.adapter).selectedDrawable);
                    bx5.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).selectedBackground);
                    return;
                }
                LineRowBaseBinding bx6 = (LineRowBaseBinding) this.loader;
                bx6.setImageDrawable(((SkinAdapter) this.binding.adapter).defaultDrawable);
                bx6.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).defaultBackground);
                return;
            case 3:
                this.selected = selected;
                if (selected) {
                    NativeAdItemBaseBinding bx7 = (NativeAdItemBaseBinding) this.loader;
                    bx7.setThumbnail(((SkinAdapter) this.binding.adapter).selectedDrawable);
                    bx7.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).selectedBackground);
                    return;
                }
                NativeAdItemBaseBinding bx8 = (NativeAdItemBaseBinding) this.loader;
                bx8.setThumbnail(((SkinAdapter) this.binding.adapter).defaultDrawable);
                bx8.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).defaultBackground);
                return;
            case 4:
                this.selected = selected;
                if (selected) {
                    SkinItemBinding bx9 = (SkinItemBinding) this.loader;
                    bx9.setImage(((GaldeTorAdapter) this.binding.adapter).selectedDrawable);
                    bx9.setBackground(((GaldeTorAdapter) this.binding.adapter).selectedBackground);
                    return;
                }
                SkinItemBinding bx10 = (SkinItemBinding) this.loader;
                bx10.setImage(((GaldeTorAdapter) this.binding.adapter).defaultDrawable);
                bx10.setBackground(((GaldeTorAdapter) this.binding.adapter).defaultBackground);
                return;
            case 5:
                this.selected = selected;
                if (selected) {
                    SkinDetailBinding bx11 = (SkinDetailBinding) this.loader;
                    bx11.setImage(((GaldeTorAdapter) this.binding.adapter).selectedDrawable);
                    bx11.setBackground(((GaldeTorAdapter) this.binding.adapter).selectedBackground);
                    return;
                }
                SkinDetailBinding bx12 = (SkinDetailBinding) this.loader;
                bx12.setImage(((GaldeTorAdapter) this.binding.adapter).defaultDrawable);
                bx12.setBackground(((GaldeTorAdapter) this.binding.adapter).defaultBackground);
                return;
            case 6:
                this.selected = selected;
                if (selected) {
                    RemovableItemBinding bx13 = (RemovableItemBinding) this.loader;
                    bx13.setImageDrawable(((GaldeTorAdapter) this.binding.adapter).selectedDrawable);
                    bx13.setBackgroundDrawable(((GaldeTorAdapter) this.binding.adapter).selectedBackground);
                    return;
                }
                RemovableItemBinding bx14 = (RemovableItemBinding) this.loader;
                bx14.setImageDrawable(((GaldeTorAdapter) this.binding.adapter).defaultDrawable);
                bx14.setBackgroundDrawable(((GaldeTorAdapter) this.binding.adapter).defaultBackground);
                return;
            default:
                this.selected = selected;
                if (selected) {
                    PreviewItemBinding bx15 = (PreviewItemBinding) this.loader;
                    bx15.setImageDrawable(((GaldeTorAdapter) this.binding.adapter).selectedDrawable);
                    bx15.setBackgroundDrawable(((GaldeTorAdapter) this.binding.adapter).selectedBackground);
                    return;
                }
                PreviewItemBinding bx16 = (PreviewItemBinding) this.loader;
                bx16.setImageDrawable(((GaldeTorAdapter) this.binding.adapter).defaultDrawable);
                bx16.setBackgroundDrawable(((GaldeTorAdapter) this.binding.adapter).defaultBackground);
                return;
        }
    }

    /**
     * For a position inside the adapter's items, stores the skin and hands the row's work to
     * App.executor, returning without waiting. For -1, or a position at or past items.size(), it
     * clears the preview with resource 0 and applies the default colours. The info layouts (1, 3,
     * 5, 7) also show "-" in both text fields. With 10 items, positions 0 to 9 load and 10 takes
     * the reset path.
     */
    @Override
    public final void bindPosition(int position) {
        switch (this.viewType) {
            case 0:
                this.position = position;
                if (position != -1 && ((SkinAdapter) this.binding.adapter).items.size() > position) {
                    Skin item = (Skin) ((SkinAdapter) this.binding.adapter).items.get(position);
                    this.skin = item;
                    // A null entry keeps skin null and leaves the views as they were.
                    if (item != null) {
                        App.executor.execute(new androidx.activity.b_2(16, this));
                        return;
                    }
                    return;
                }
                // The reset path does not touch skin, which still holds the item from an earlier
                // bind.
                ActionItemBinding bx = (ActionItemBinding) this.loader;
                bx.icon.setImageResource(0);
                bx.setImageDrawable(((SkinAdapter) this.binding.adapter).defaultDrawable);
                bx.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).defaultBackground);
                return;
            case 1:
                this.position = position;
                if (position != -1 && ((SkinAdapter) this.binding.adapter).items.size() > position) {
                    Skin item = (Skin) ((SkinAdapter) this.binding.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.b_2(17, this));
                        return;
                    }
                    return;
                }
                ItemInfoBinding bx2 = (ItemInfoBinding) this.loader;
                bx2.thumbnailView.setImageResource(0);
                bx2.setPreviewDrawable(((SkinAdapter) this.binding.adapter).defaultDrawable);
                bx2.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).defaultBackground);
                bx2.setLabel("-");
                bx2.setDescription("-");
                return;
            case 2:
                this.position = position;
                if (position != -1 && ((SkinAdapter) this.binding.adapter).items.size() > position) {
                    Skin item = (Skin) ((SkinAdapter) this.binding.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.b_2(18, this));
                        return;
                    }
                    return;
                }
                LineRowBaseBinding bx3 = (LineRowBaseBinding) this.loader;
                bx3.mDelIcon.setImageResource(0);
                bx3.setImageDrawable(((SkinAdapter) this.binding.adapter).defaultDrawable);
                bx3.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).defaultBackground);
                return;
            case 3:
                this.position = position;
                if (position != -1 && ((SkinAdapter) this.binding.adapter).items.size() > position) {
                    Skin item = (Skin) ((SkinAdapter) this.binding.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.b_2(19, this));
                        return;
                    }
                    return;
                }
                NativeAdItemBaseBinding bx4 = (NativeAdItemBaseBinding) this.loader;
                bx4.mDelIcon.setImageResource(0);
                bx4.setThumbnail(((SkinAdapter) this.binding.adapter).defaultDrawable);
                bx4.setBackgroundDrawable(((SkinAdapter) this.binding.adapter).defaultBackground);
                bx4.setTitle("-");
                bx4.setBodyText("-");
                return;
            case 4:
                this.position = position;
                if (position != -1 && ((GaldeTorAdapter) this.binding.adapter).items.size() > position) {
                    Skin item = (Skin) ((GaldeTorAdapter) this.binding.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.b_2(24, this));
                        return;
                    }
                    return;
                }
                SkinItemBinding bx5 = (SkinItemBinding) this.loader;
                bx5.deleteIcon.setImageResource(0);
                bx5.setImage(((GaldeTorAdapter) this.binding.adapter).defaultDrawable);
                bx5.setBackground(((GaldeTorAdapter) this.binding.adapter).defaultBackground);
                return;
            case 5:
                this.position = position;
                if (position != -1 && ((GaldeTorAdapter) this.binding.adapter).items.size() > position) {
                    Skin item = (Skin) ((GaldeTorAdapter) this.binding.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.b_2(25, this));
                        return;
                    }
                    return;
                }
                SkinDetailBinding bx6 = (SkinDetailBinding) this.loader;
                bx6.deleteIcon.setImageResource(0);
                bx6.setImage(((GaldeTorAdapter) this.binding.adapter).defaultDrawable);
                bx6.setBackground(((GaldeTorAdapter) this.binding.adapter).defaultBackground);
                bx6.setTitle("-");
                bx6.setSubtitle("-");
                return;
            case 6:
                this.position = position;
                if (position != -1 && ((GaldeTorAdapter) this.binding.adapter).items.size() > position) {
                    Skin item = (Skin) ((GaldeTorAdapter) this.binding.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.b_2(26, this));
                        return;
                    }
                    return;
                }
                RemovableItemBinding bx7 = (RemovableItemBinding) this.loader;
                bx7.deleteIcon.setImageResource(0);
                bx7.setImageDrawable(((GaldeTorAdapter) this.binding.adapter).defaultDrawable);
                bx7.setBackgroundDrawable(((GaldeTorAdapter) this.binding.adapter).defaultBackground);
                return;
            default:
                this.position = position;
                if (position != -1 && ((GaldeTorAdapter) this.binding.adapter).items.size() > position) {
                    Skin item = (Skin) ((GaldeTorAdapter) this.binding.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.b_2(27, this));
                        return;
                    }
                    return;
                }
                PreviewItemBinding bx8 = (PreviewItemBinding) this.loader;
                bx8.deleteIcon.setImageResource(0);
                bx8.setImageDrawable(((GaldeTorAdapter) this.binding.adapter).defaultDrawable);
                bx8.setBackgroundDrawable(((GaldeTorAdapter) this.binding.adapter).defaultBackground);
                bx8.setTitle("-");
                bx8.setSubtitle("-");
                return;
        }
    }

    /**
     * Progress updates are ignored for every layout.
     */
    @Override
    public final void setProgress(int progress) {
    }

    /**
     * Forwards getPosition() at click time, not the stored position field, together with the
     * current selected flag to the owning adapter.
     */
    @Override
    public final void onClick(View view) {
        switch (this.viewType) {
            case 0:
                ((SkinAdapter) this.binding.adapter).onItemClick(getPosition(), view, this.selected);
                return;
            case 1:
                ((SkinAdapter) this.binding.adapter).onItemClick(getPosition(), view, this.selected);
                return;
            case 2:
                ((SkinAdapter) this.binding.adapter).onItemClick(getPosition(), view, this.selected);
                return;
            case 3:
                ((SkinAdapter) this.binding.adapter).onItemClick(getPosition(), view, this.selected);
                return;
            case 4:
                ((GaldeTorAdapter) this.binding.adapter).onItemClick(getPosition(), view, this.selected);
                return;
            case 5:
                ((GaldeTorAdapter) this.binding.adapter).onItemClick(getPosition(), view, this.selected);
                return;
            case 6:
                ((GaldeTorAdapter) this.binding.adapter).onItemClick(getPosition(), view, this.selected);
                return;
            default:
                ((GaldeTorAdapter) this.binding.adapter).onItemClick(getPosition(), view, this.selected);
                return;
        }
    }

    /**
     * viewType 6. callback.adapter must be a GaldeTorAdapter or the casts throw. The pick layouts
     * also receive the adapter's mode.
     */
    public SkinViewHolder(SkinsCallback callback, RemovableItemBinding itemBinding) {
        super(itemBinding);
        this.viewType = 6;
        this.binding = callback;
        this.loader = itemBinding;
        itemBinding.setSelected(((GaldeTorAdapter) callback.adapter).mode);
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((GaldeTorAdapter) callback.adapter);
        // Layouts 2, 3, 6 and 7 use ImageLoadTarget instead of BitmapTarget. The kind passed here
        // is not the viewType.
        this.imageOptions = new ImageLoadTarget(this, callback, itemBinding, 4);
        // BindingListener kinds run 0 to 3 for the SkinAdapter layouts and 8 to 11 for the
        // GaldeTorAdapter layouts, one per viewType.
        itemBinding.addOnRebindCallback(new BindingListener(this, callback, 10));
    }

    /**
     * viewType 2. callback.adapter must be a SkinAdapter.
     */
    public SkinViewHolder(SkinsCallback callback, LineRowBaseBinding itemBinding) {
        super(itemBinding);
        this.viewType = 2;
        this.binding = callback;
        this.loader = itemBinding;
        itemBinding.setClickHandler(this);
        itemBinding.setLongClickHandler((SkinAdapter) callback.adapter);
        this.imageOptions = new ImageLoadTarget(this, callback, itemBinding, 0);
        itemBinding.addOnRebindCallback(new BindingListener(this, callback, 2));
    }

    /**
     * viewType 3. An info layout that also takes the adapter's primary and secondary labels.
     */
    public SkinViewHolder(SkinsCallback callback, NativeAdItemBaseBinding itemBinding) {
        super(itemBinding);
        this.viewType = 3;
        this.binding = callback;
        this.loader = itemBinding;
        itemBinding.setClickHandler(this);
        itemBinding.setLongClickHandler((SkinAdapter) callback.adapter);
        itemBinding.setBackgroundIcon(((SkinAdapter) callback.adapter).iconDrawable);
        itemBinding.setOverlayIcon(((SkinAdapter) callback.adapter).badgeDrawable);
        this.imageOptions = new ImageLoadTarget(this, callback, itemBinding, 1);
        itemBinding.addOnRebindCallback(new BindingListener(this, callback, 3));
    }

    /**
     * viewType 7. Needs mode and labels from the GaldeTorAdapter.
     */
    public SkinViewHolder(SkinsCallback callback, PreviewItemBinding itemBinding) {
        super(itemBinding);
        this.viewType = 7;
        this.binding = callback;
        this.loader = itemBinding;
        itemBinding.setSelected(((GaldeTorAdapter) callback.adapter).mode);
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((GaldeTorAdapter) callback.adapter);
        itemBinding.setThumbnail(((GaldeTorAdapter) callback.adapter).iconDrawable);
        itemBinding.setOverlayDrawable(((GaldeTorAdapter) callback.adapter).badgeDrawable);
        this.imageOptions = new ImageLoadTarget(this, callback, itemBinding, 5);
        itemBinding.addOnRebindCallback(new BindingListener(this, callback, 11));
    }

    /**
     * viewType 0. BitmapTarget kind 0 matches it, so the failure path casts owner back to
     * ActionItemBinding.
     */
    public SkinViewHolder(SkinsCallback callback, ActionItemBinding itemBinding) {
        super(itemBinding);
        this.viewType = 0;
        this.binding = callback;
        this.loader = itemBinding;
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((SkinAdapter) callback.adapter);
        this.imageOptions = new BitmapTarget(this, callback, itemBinding, 0);
        itemBinding.addOnRebindCallback(new BindingListener(this, callback, 0));
    }

    /**
     * viewType 4. BitmapTarget kind 4 expects a SkinItemBinding owned by a GaldeTorAdapter.
     */
    public SkinViewHolder(SkinsCallback callback, SkinItemBinding itemBinding) {
        super(itemBinding);
        this.viewType = 4;
        this.binding = callback;
        this.loader = itemBinding;
        itemBinding.setHidden(((GaldeTorAdapter) callback.adapter).mode);
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((GaldeTorAdapter) callback.adapter);
        this.imageOptions = new BitmapTarget(this, callback, itemBinding, 4);
        itemBinding.addOnRebindCallback(new BindingListener(this, callback, 8));
    }

    /**
     * viewType 1. BitmapTarget kind 1 casts owner back to ItemInfoBinding on failure.
     */
    public SkinViewHolder(SkinsCallback callback, ItemInfoBinding itemBinding) {
        super(itemBinding);
        this.viewType = 1;
        this.binding = callback;
        this.loader = itemBinding;
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((SkinAdapter) callback.adapter);
        itemBinding.setIconDrawable(((SkinAdapter) callback.adapter).iconDrawable);
        itemBinding.setBadgeDrawable(((SkinAdapter) callback.adapter).badgeDrawable);
        this.imageOptions = new BitmapTarget(this, callback, itemBinding, 1);
        itemBinding.addOnRebindCallback(new BindingListener(this, callback, 1));
    }

    /**
     * viewType 5. BitmapTarget kind 5 falls into its default branch, which expects a
     * SkinDetailBinding.
     */
    public SkinViewHolder(SkinsCallback callback, SkinDetailBinding itemBinding) {
        super(itemBinding);
        this.viewType = 5;
        this.binding = callback;
        this.loader = itemBinding;
        itemBinding.setHidden(((GaldeTorAdapter) callback.adapter).mode);
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((GaldeTorAdapter) callback.adapter);
        itemBinding.setStartIcon(((GaldeTorAdapter) callback.adapter).iconDrawable);
        itemBinding.setEndIcon(((GaldeTorAdapter) callback.adapter).badgeDrawable);
        this.imageOptions = new BitmapTarget(this, callback, itemBinding, 5);
        itemBinding.addOnRebindCallback(new BindingListener(this, callback, 9));
    }
}
