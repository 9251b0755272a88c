/*
 * Binds one skin row in either the list SkinAdapter or GaldeTorAdapter and relays its clicks. A
 * constructor wires the binding's click listener to this holder and its long-click listener to the
 * adapter, creates the image listener and registers a BindingListener. bindPosition then looks up
 * the skin in the adapter's items and hands this holder to App.executor, or it resets the row to
 * default drawables and placeholders. setFavorite keeps the favorite flag and the row drawables in
 * step, and onClick forwards that flag to the adapter's onItemClick.
 */
package app.skins.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;

import adapters.BaseSkinViewHolder;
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
 * PreviewItemBinding. Each constructor fixes viewType, and every switch casts binding and
 * host.adapter by it. A holder built for one adapter therefore throws ClassCastException if
 * used with the other.
 */
public final class SkinViewHolder extends BaseSkinViewHolder {
    /**
     * Last value passed to bindPosition, stored even when it is -1 or out of range; onClick does
     * not use it.
     */
    public int position;
    /**
     * Image listener built in the constructor: a BitmapTarget for viewTypes 0, 1, 4 and 5 (kinds
     * 0, 1, 4, 5) and an ImageLoadTarget for viewTypes 2, 3, 6 and 7 (kinds 0, 1, 4, 5).
     */
    public final ImageListener progressTracker;
    /**
     * Mirrors the last setFavorite call and is passed along on every click.
     */
    public boolean favorite = false;
    /**
     * Starts false. BitmapTarget.onLoadFailed sets it to true, and nothing here resets it.
     */
    public boolean loaded = false;
    public Target request;
    /**
     * Leads to the owning adapter through host.adapter, which each branch casts to SkinAdapter or
     * GaldeTorAdapter by viewType.
     */
    public final AdapterHost host;
    /**
     * The layout binding given to the constructor, cast back to its concrete type in each branch.
     */
    public final ViewDataBinding binding;
    /**
     * Item found by bindPosition. The out-of-range branch leaves it unchanged, so it can still
     * hold a skin from an earlier bind.
     */
    public Skin skin;
    // Which item layout this holder binds; selects the branch in every switch.
    public final int viewType;

    /**
     * Stores the flag and switches the row between the adapter's selected and default drawable and
     * background. The layouts name these setters differently: setImageDrawable, setPreviewDrawable
     * or setThumbnail with setBackgroundDrawable, and setImage with setBackground for viewTypes 4
     * and 5.
     */
    @Override
    public final void setFavorite(boolean favorite) {
        switch (this.viewType) {
            case 0:
                // The flag is stored before the binding is cast, so it is already updated if the
                // cast below throws.
                this.favorite = favorite;
                if (favorite) {
                    ActionItemBinding actionItemBinding = (ActionItemBinding) this.binding;
                    actionItemBinding.setImageDrawable(((SkinAdapter) this.host.adapter).selectedDrawable);
                    actionItemBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).selectedBackground);
                    return;
                }
                ActionItemBinding actionItemBinding = (ActionItemBinding) this.binding;
                actionItemBinding.setImageDrawable(((SkinAdapter) this.host.adapter).defaultDrawable);
                actionItemBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).defaultBackground);
                return;
            // The ItemInfoBinding layout shows the drawable through setPreviewDrawable.
            case 1:
                this.favorite = favorite;
                if (favorite) {
                    ItemInfoBinding itemInfoBinding = (ItemInfoBinding) this.binding;
                    itemInfoBinding.setPreviewDrawable(((SkinAdapter) this.host.adapter).selectedDrawable);
                    itemInfoBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).selectedBackground);
                    return;
                }
                ItemInfoBinding itemInfoBinding = (ItemInfoBinding) this.binding;
                itemInfoBinding.setPreviewDrawable(((SkinAdapter) this.host.adapter).defaultDrawable);
                itemInfoBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).defaultBackground);
                return;
            case 2:
                this.favorite = favorite;
                if (favorite) {
                    LineRowBaseBinding lineRowBaseBinding = (LineRowBaseBinding) this.binding;
                    lineRowBaseBinding.setImageDrawable(((SkinAdapter) this.host.adapter).selectedDrawable);
                    lineRowBaseBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).selectedBackground);
                    return;
                }
                LineRowBaseBinding lineRowBaseBinding = (LineRowBaseBinding) this.binding;
                lineRowBaseBinding.setImageDrawable(((SkinAdapter) this.host.adapter).defaultDrawable);
                lineRowBaseBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).defaultBackground);
                return;
            // The NativeAdItemBaseBinding layout shows the drawable through setThumbnail.
            case 3:
                this.favorite = favorite;
                if (favorite) {
                    NativeAdItemBaseBinding nativeAdItemBaseBinding = (NativeAdItemBaseBinding) this.binding;
                    nativeAdItemBaseBinding.setThumbnail(((SkinAdapter) this.host.adapter).selectedDrawable);
                    nativeAdItemBaseBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).selectedBackground);
                    return;
                }
                NativeAdItemBaseBinding nativeAdItemBaseBinding = (NativeAdItemBaseBinding) this.binding;
                nativeAdItemBaseBinding.setThumbnail(((SkinAdapter) this.host.adapter).defaultDrawable);
                nativeAdItemBaseBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).defaultBackground);
                return;
            // viewTypes 4 and 5 read the same four drawables, but from GaldeTorAdapter, and apply
            // them with setImage and setBackground.
            case 4:
                this.favorite = favorite;
                if (favorite) {
                    SkinItemBinding skinItemBinding = (SkinItemBinding) this.binding;
                    skinItemBinding.setImage(((GaldeTorAdapter) this.host.adapter).selectedDrawable);
                    skinItemBinding.setBackground(((GaldeTorAdapter) this.host.adapter).selectedBackground);
                    return;
                }
                SkinItemBinding skinItemBinding = (SkinItemBinding) this.binding;
                skinItemBinding.setImage(((GaldeTorAdapter) this.host.adapter).defaultDrawable);
                skinItemBinding.setBackground(((GaldeTorAdapter) this.host.adapter).defaultBackground);
                return;
            case 5:
                this.favorite = favorite;
                if (favorite) {
                    SkinDetailBinding skinDetailBinding = (SkinDetailBinding) this.binding;
                    skinDetailBinding.setImage(((GaldeTorAdapter) this.host.adapter).selectedDrawable);
                    skinDetailBinding.setBackground(((GaldeTorAdapter) this.host.adapter).selectedBackground);
                    return;
                }
                SkinDetailBinding skinDetailBinding = (SkinDetailBinding) this.binding;
                skinDetailBinding.setImage(((GaldeTorAdapter) this.host.adapter).defaultDrawable);
                skinDetailBinding.setBackground(((GaldeTorAdapter) this.host.adapter).defaultBackground);
                return;
            case 6:
                this.favorite = favorite;
                if (favorite) {
                    RemovableItemBinding removableItemBinding = (RemovableItemBinding) this.binding;
                    removableItemBinding.setImageDrawable(((GaldeTorAdapter) this.host.adapter).selectedDrawable);
                    removableItemBinding.setBackgroundDrawable(((GaldeTorAdapter) this.host.adapter).selectedBackground);
                    return;
                }
                RemovableItemBinding removableItemBinding = (RemovableItemBinding) this.binding;
                removableItemBinding.setImageDrawable(((GaldeTorAdapter) this.host.adapter).defaultDrawable);
                removableItemBinding.setBackgroundDrawable(((GaldeTorAdapter) this.host.adapter).defaultBackground);
                return;
            // Covers viewType 7, the PreviewItemBinding layout, and any other value above 6.
            default:
                this.favorite = favorite;
                if (favorite) {
                    PreviewItemBinding previewItemBinding = (PreviewItemBinding) this.binding;
                    previewItemBinding.setImageDrawable(((GaldeTorAdapter) this.host.adapter).selectedDrawable);
                    previewItemBinding.setBackgroundDrawable(((GaldeTorAdapter) this.host.adapter).selectedBackground);
                    return;
                }
                PreviewItemBinding previewItemBinding = (PreviewItemBinding) this.binding;
                previewItemBinding.setImageDrawable(((GaldeTorAdapter) this.host.adapter).defaultDrawable);
                previewItemBinding.setBackgroundDrawable(((GaldeTorAdapter) this.host.adapter).defaultBackground);
                return;
        }
    }

    /**
     * Records position, then either loads the skin at that index or resets the row. A position
     * counts only when it is not -1 and below items.size(): with five items, 4 reads items.get(4)
     * while 5 falls through to the reset. A non-null skin is handed, with this holder, to
     * App.executor inside a MixedTasks. Its first argument differs per viewType: 16 to 19 for the
     * SkinAdapter layouts and 24 to 27 for the GaldeTorAdapter layouts.
     */
    @Override
    public final void bindPosition(int position) {
        switch (this.viewType) {
            case 0:
                this.position = position;
                if (position != -1 && ((SkinAdapter) this.host.adapter).items.size() > position) {
                    Skin item = (Skin) ((SkinAdapter) this.host.adapter).items.get(position);
                    this.skin = item;
                    // A null entry stores null in skin and returns without queuing work or
                    // resetting the row, so the views keep their previous content.
                    if (item != null) {
                        App.executor.execute(new androidx.activity.MixedTasks(16, this));
                        return;
                    }
                    return;
                }
                // Reset path: clear the image with resource id 0 and restore the adapter's default
                // drawable and background.
                ActionItemBinding actionItemBinding = (ActionItemBinding) this.binding;
                actionItemBinding.image.setImageResource(0);
                actionItemBinding.setImageDrawable(((SkinAdapter) this.host.adapter).defaultDrawable);
                actionItemBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).defaultBackground);
                return;
            case 1:
                this.position = position;
                if (position != -1 && ((SkinAdapter) this.host.adapter).items.size() > position) {
                    Skin item = (Skin) ((SkinAdapter) this.host.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.MixedTasks(17, this));
                        return;
                    }
                    return;
                }
                ItemInfoBinding itemInfoBinding = (ItemInfoBinding) this.binding;
                itemInfoBinding.favoriteIcon.setImageResource(0);
                itemInfoBinding.setPreviewDrawable(((SkinAdapter) this.host.adapter).defaultDrawable);
                itemInfoBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).defaultBackground);
                // The text layouts also show "-" for both labels while no skin is bound.
                itemInfoBinding.setLabel("-");
                itemInfoBinding.setDescription("-");
                return;
            case 2:
                this.position = position;
                if (position != -1 && ((SkinAdapter) this.host.adapter).items.size() > position) {
                    Skin item = (Skin) ((SkinAdapter) this.host.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.MixedTasks(18, this));
                        return;
                    }
                    return;
                }
                LineRowBaseBinding lineRowBaseBinding = (LineRowBaseBinding) this.binding;
                lineRowBaseBinding.image.setImageResource(0);
                lineRowBaseBinding.setImageDrawable(((SkinAdapter) this.host.adapter).defaultDrawable);
                lineRowBaseBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).defaultBackground);
                return;
            case 3:
                this.position = position;
                if (position != -1 && ((SkinAdapter) this.host.adapter).items.size() > position) {
                    Skin item = (Skin) ((SkinAdapter) this.host.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.MixedTasks(19, this));
                        return;
                    }
                    return;
                }
                NativeAdItemBaseBinding nativeAdItemBaseBinding = (NativeAdItemBaseBinding) this.binding;
                nativeAdItemBaseBinding.image.setImageResource(0);
                nativeAdItemBaseBinding.setThumbnail(((SkinAdapter) this.host.adapter).defaultDrawable);
                nativeAdItemBaseBinding.setBackgroundDrawable(((SkinAdapter) this.host.adapter).defaultBackground);
                // Same dash placeholders, here for title and body text.
                nativeAdItemBaseBinding.setTitle("-");
                nativeAdItemBaseBinding.setBodyText("-");
                return;
            case 4:
                this.position = position;
                // The GaldeTorAdapter layouts check and read the same way, against that adapter's
                // items list.
                if (position != -1 && ((GaldeTorAdapter) this.host.adapter).items.size() > position) {
                    Skin item = (Skin) ((GaldeTorAdapter) this.host.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.MixedTasks(24, this));
                        return;
                    }
                    return;
                }
                SkinItemBinding skinItemBinding = (SkinItemBinding) this.binding;
                skinItemBinding.image.setImageResource(0);
                skinItemBinding.setImage(((GaldeTorAdapter) this.host.adapter).defaultDrawable);
                skinItemBinding.setBackground(((GaldeTorAdapter) this.host.adapter).defaultBackground);
                return;
            case 5:
                this.position = position;
                if (position != -1 && ((GaldeTorAdapter) this.host.adapter).items.size() > position) {
                    Skin item = (Skin) ((GaldeTorAdapter) this.host.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.MixedTasks(25, this));
                        return;
                    }
                    return;
                }
                SkinDetailBinding skinDetailBinding = (SkinDetailBinding) this.binding;
                skinDetailBinding.image.setImageResource(0);
                skinDetailBinding.setImage(((GaldeTorAdapter) this.host.adapter).defaultDrawable);
                skinDetailBinding.setBackground(((GaldeTorAdapter) this.host.adapter).defaultBackground);
                // The detail layout also fills its title and subtitle with "-".
                skinDetailBinding.setTitle("-");
                skinDetailBinding.setSubtitle("-");
                return;
            case 6:
                this.position = position;
                if (position != -1 && ((GaldeTorAdapter) this.host.adapter).items.size() > position) {
                    Skin item = (Skin) ((GaldeTorAdapter) this.host.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.MixedTasks(26, this));
                        return;
                    }
                    return;
                }
                // The removable layout resets only its image, drawable and background; it has no
                // text to clear.
                RemovableItemBinding removableItemBinding = (RemovableItemBinding) this.binding;
                removableItemBinding.image.setImageResource(0);
                removableItemBinding.setImageDrawable(((GaldeTorAdapter) this.host.adapter).defaultDrawable);
                removableItemBinding.setBackgroundDrawable(((GaldeTorAdapter) this.host.adapter).defaultBackground);
                return;
            default:
                this.position = position;
                if (position != -1 && ((GaldeTorAdapter) this.host.adapter).items.size() > position) {
                    Skin item = (Skin) ((GaldeTorAdapter) this.host.adapter).items.get(position);
                    this.skin = item;
                    if (item != null) {
                        App.executor.execute(new androidx.activity.MixedTasks(27, this));
                        return;
                    }
                    return;
                }
                // viewType 7 reset, which also sets title and subtitle to "-".
                PreviewItemBinding previewItemBinding = (PreviewItemBinding) this.binding;
                previewItemBinding.image.setImageResource(0);
                previewItemBinding.setImageDrawable(((GaldeTorAdapter) this.host.adapter).defaultDrawable);
                previewItemBinding.setBackgroundDrawable(((GaldeTorAdapter) this.host.adapter).defaultBackground);
                previewItemBinding.setTitle("-");
                previewItemBinding.setSubtitle("-");
                return;
        }
    }

    /**
     * Progress values are ignored for every viewType.
     */
    @Override
    public final void setProgress(int progress) {
    }

    /**
     * Forwards getPosition() at click time, not the stored position field, together with the
     * current favorite flag to the owning adapter.
     */
    @Override
    public final void onClick(View view) {
        // Only the adapter type differs between cases: viewTypes 0 to 3 call
        // SkinAdapter.onItemClick and all other values call GaldeTorAdapter.onItemClick.
        switch (this.viewType) {
            case 0:
                ((SkinAdapter) this.host.adapter).onItemClick(getPosition(), view, this.favorite);
                return;
            case 1:
                ((SkinAdapter) this.host.adapter).onItemClick(getPosition(), view, this.favorite);
                return;
            case 2:
                ((SkinAdapter) this.host.adapter).onItemClick(getPosition(), view, this.favorite);
                return;
            case 3:
                ((SkinAdapter) this.host.adapter).onItemClick(getPosition(), view, this.favorite);
                return;
            case 4:
                ((GaldeTorAdapter) this.host.adapter).onItemClick(getPosition(), view, this.favorite);
                return;
            case 5:
                ((GaldeTorAdapter) this.host.adapter).onItemClick(getPosition(), view, this.favorite);
                return;
            case 6:
                ((GaldeTorAdapter) this.host.adapter).onItemClick(getPosition(), view, this.favorite);
                return;
            default:
                ((GaldeTorAdapter) this.host.adapter).onItemClick(getPosition(), view, this.favorite);
                return;
        }
    }

    /**
     * viewType 6. host.adapter must be a GaldeTorAdapter or the casts throw. The pick layouts
     * also receive the adapter's mode.
     */
    public SkinViewHolder(AdapterHost host, RemovableItemBinding itemBinding) {
        // super gets the binding first. viewType, host and binding are then assigned before this
        // holder is handed to any listener, so the image and rebind listeners find them filled.
        super(itemBinding);
        this.viewType = 6;
        this.host = host;
        this.binding = itemBinding;
        // pickMode is read once, here at construction, and applied with setSelected; viewTypes 4
        // and 5 use setHidden instead.
        itemBinding.setSelected(((GaldeTorAdapter) host.adapter).pickMode);
        itemBinding.setClickListener(this);
        // The adapter itself takes long clicks, while short clicks come to this holder's onClick.
        itemBinding.setLongClickListener((GaldeTorAdapter) host.adapter);
        // ImageLoadTarget kind 4 serves this layout.
        this.progressTracker = new ImageLoadTarget(this, host, itemBinding, 4);
        // BindingListener kinds run 0 to 3 for the SkinAdapter layouts and 8 to 11 for the
        // GaldeTorAdapter layouts, one per viewType.
        itemBinding.addOnRebindCallback(new BindingListener(this, host, 10));
    }

    /**
     * viewType 2. host.adapter must be a SkinAdapter.
     */
    public SkinViewHolder(AdapterHost host, LineRowBaseBinding itemBinding) {
        super(itemBinding);
        this.viewType = 2;
        this.host = host;
        this.binding = itemBinding;
        itemBinding.setClickHandler(this);
        // Long clicks go to the SkinAdapter; this cast throws at construction if host holds a
        // GaldeTorAdapter.
        itemBinding.setLongClickHandler((SkinAdapter) host.adapter);
        // ImageLoadTarget kind 0 serves this layout.
        this.progressTracker = new ImageLoadTarget(this, host, itemBinding, 0);
        itemBinding.addOnRebindCallback(new BindingListener(this, host, 2));
    }

    /**
     * viewType 3, for a NativeAdItemBaseBinding owned by a SkinAdapter. Besides the click
     * handlers, it sets the adapter's iconDrawable and badgeDrawable once, as the background and
     * overlay icons.
     */
    public SkinViewHolder(AdapterHost host, NativeAdItemBaseBinding itemBinding) {
        super(itemBinding);
        this.viewType = 3;
        this.host = host;
        this.binding = itemBinding;
        itemBinding.setClickHandler(this);
        itemBinding.setLongClickHandler((SkinAdapter) host.adapter);
        itemBinding.setBackgroundIcon(((SkinAdapter) host.adapter).iconDrawable);
        itemBinding.setOverlayIcon(((SkinAdapter) host.adapter).badgeDrawable);
        // ImageLoadTarget kind 1 and BindingListener kind 3 serve this layout.
        this.progressTracker = new ImageLoadTarget(this, host, itemBinding, 1);
        itemBinding.addOnRebindCallback(new BindingListener(this, host, 3));
    }

    /**
     * viewType 7. Needs mode and labels from the GaldeTorAdapter.
     */
    public SkinViewHolder(AdapterHost host, PreviewItemBinding itemBinding) {
        super(itemBinding);
        this.viewType = 7;
        this.host = host;
        this.binding = itemBinding;
        itemBinding.setSelected(((GaldeTorAdapter) host.adapter).pickMode);
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((GaldeTorAdapter) host.adapter);
        // The thumbnail and overlay come from GaldeTorAdapter's iconDrawable and badgeDrawable and
        // are set only here.
        itemBinding.setThumbnail(((GaldeTorAdapter) host.adapter).iconDrawable);
        itemBinding.setOverlayDrawable(((GaldeTorAdapter) host.adapter).badgeDrawable);
        // ImageLoadTarget kind 5 serves this layout.
        this.progressTracker = new ImageLoadTarget(this, host, itemBinding, 5);
        itemBinding.addOnRebindCallback(new BindingListener(this, host, 11));
    }

    /**
     * viewType 0, for an ActionItemBinding in a SkinAdapter. Its image listener is BitmapTarget
     * kind 0, which casts the binding back to ActionItemBinding on a failed load.
     */
    public SkinViewHolder(AdapterHost host, ActionItemBinding itemBinding) {
        super(itemBinding);
        this.viewType = 0;
        this.host = host;
        this.binding = itemBinding;
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((SkinAdapter) host.adapter);
        this.progressTracker = new BitmapTarget(this, host, itemBinding, 0);
        itemBinding.addOnRebindCallback(new BindingListener(this, host, 0));
    }

    /**
     * viewType 4. BitmapTarget kind 4 expects a SkinItemBinding owned by a GaldeTorAdapter.
     */
    public SkinViewHolder(AdapterHost host, SkinItemBinding itemBinding) {
        super(itemBinding);
        this.viewType = 4;
        this.host = host;
        this.binding = itemBinding;
        // For this layout pickMode goes to setHidden, read once at construction.
        itemBinding.setHidden(((GaldeTorAdapter) host.adapter).pickMode);
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((GaldeTorAdapter) host.adapter);
        // Kind 4 is the only BitmapTarget branch that casts to SkinItemBinding, so kind and
        // binding must match here.
        this.progressTracker = new BitmapTarget(this, host, itemBinding, 4);
        itemBinding.addOnRebindCallback(new BindingListener(this, host, 8));
    }

    /**
     * viewType 1, for an ItemInfoBinding in a SkinAdapter. BitmapTarget kind 1 casts back to
     * ItemInfoBinding on failure, and the adapter's icon and badge drawables are set once here.
     */
    public SkinViewHolder(AdapterHost host, ItemInfoBinding itemBinding) {
        super(itemBinding);
        this.viewType = 1;
        this.host = host;
        this.binding = itemBinding;
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((SkinAdapter) host.adapter);
        itemBinding.setIconDrawable(((SkinAdapter) host.adapter).iconDrawable);
        itemBinding.setBadgeDrawable(((SkinAdapter) host.adapter).badgeDrawable);
        this.progressTracker = new BitmapTarget(this, host, itemBinding, 1);
        itemBinding.addOnRebindCallback(new BindingListener(this, host, 1));
    }

    /**
     * viewType 5, for a SkinDetailBinding in a GaldeTorAdapter. BitmapTarget kind 5 falls to its
     * default branch, which expects exactly this binding type.
     */
    public SkinViewHolder(AdapterHost host, SkinDetailBinding itemBinding) {
        super(itemBinding);
        this.viewType = 5;
        this.host = host;
        this.binding = itemBinding;
        itemBinding.setHidden(((GaldeTorAdapter) host.adapter).pickMode);
        itemBinding.setClickListener(this);
        itemBinding.setLongClickListener((GaldeTorAdapter) host.adapter);
        // The start and end icons come from the adapter's iconDrawable and badgeDrawable and are
        // not refreshed later by this class.
        itemBinding.setStartIcon(((GaldeTorAdapter) host.adapter).iconDrawable);
        itemBinding.setEndIcon(((GaldeTorAdapter) host.adapter).badgeDrawable);
        this.progressTracker = new BitmapTarget(this, host, itemBinding, 5);
        itemBinding.addOnRebindCallback(new BindingListener(this, host, 9));
    }
}
