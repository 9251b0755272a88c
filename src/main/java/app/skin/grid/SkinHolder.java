/*
 * Holds one list item for four layouts. variant is fixed by which constructor ran, 0 to 3, and
 * every method switches on it to pick the matching binding cast and task class. bindPosition
 * stores position and the slot's id, then queues a bind task on App.executor: ActionBindTask,
 * SkinBindTask, CardBindTask or TileBindTask by variant, with action 0 to load the skin or 1 for a
 * placeholder. Those tasks write skin, loadRequest and loaded back into this holder, so these
 * fields are written both here and from tasks on App.executor. setFavorite swaps between the
 * adapter's selected and default drawables, and setProgress either rebinds or queues a MixedTasks
 * job.
 */
package app.skin.grid;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.ValueHolder;

import app.binding.ActionItemBinding;
import app.binding.ItemInfoBinding;
import app.binding.LineRowBaseBinding;
import app.binding.NativeAdItemBaseBinding;

import app.skins.adapter.BindingListener;
import app.skins.adapter.BitmapTarget;
import app.skins.adapter.ImageLoadTarget;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.SkinSlot;

import adapters.BaseSkinViewHolder;

import loading.LoadTracker;

import com.bumptech.glide.request.target.Target;

public final class SkinHolder extends BaseSkinViewHolder {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Typed as the common ViewDataBinding. Each constructor sets it together with variant, and
     * every cast in this class and in the bind tasks relies on that pairing.
     */
    public final ViewDataBinding binding;
    /**
     * Listener for the Glide loads the bind tasks start. It is given the skin's int id before each
     * load.
     */
    public final LoadTracker progressTracker;
    public final ValueHolder host;
    /**
     * Handle of the current image request. Bind tasks clear it before starting another request or
     * drawing a placeholder, then set it to null.
     */
    public Target loadRequest;
    /**
     * 0 means no skin: bindPosition stores 0 for a null slot or a slot whose id is 0, and then
     * queues the placeholder action.
     */
    public int skinId = 0;
    /**
     * Written only by setFavorite and read by onClick, which hands it to the adapter with
     * each click.
     */
    public boolean favorite = false;
    /**
     * Cleared when a bind task starts, and set true when the placeholder path finishes.
     */
    public boolean loaded = false;
    /**
     * Set by a task's lookup path and left null after a lookup miss. setProgress treats null as a
     * reason to rebind.
     */
    public Skin skin;
    /**
     * Last position passed to bindPosition. onClick does not use it and asks
     * getBindingAdapterPosition instead.
     */
    public int position;
    // Which of the four binding layouts this holder was built for
    public final int variant;

    /**
     * host.value is cast to SkinAdapter in every method, so it must hold one for as long as this
     * holder is used.
     */
    public SkinHolder(ValueHolder host, ActionItemBinding actionItemBinding) {
        super(actionItemBinding);
        this.variant = 0;
        this.host = host;
        this.binding = actionItemBinding;
        // Short clicks go to this holder's onClick, and long clicks go straight to the adapter.
        actionItemBinding.setClickListener(this);
        actionItemBinding.setLongClickListener((SkinAdapter) host.value);
        // Variants 0 and 1 track loads with BitmapTarget, and variants 2 and 3 use ImageLoadTarget.
        // The trailing number differs per variant.
        this.progressTracker = new BitmapTarget(this, host, actionItemBinding, 2);
        // The last BindingListener argument differs by layout: 4, 5, 6 and 7 for variants 0 to 3.
        actionItemBinding.addOnRebindCallback(new BindingListener(this, host, 4));
    }

    public SkinHolder(ValueHolder host, ItemInfoBinding itemInfoBinding) {
        super(itemInfoBinding);
        this.variant = 1;
        this.host = host;
        this.binding = itemInfoBinding;
        itemInfoBinding.setClickListener(this);
        itemInfoBinding.setLongClickListener((SkinAdapter) host.value);
        // Icon and badge drawables are set once at creation, and the shown bind tasks do not reset
        // them.
        itemInfoBinding.setIconDrawable(((SkinAdapter) host.value).iconDrawable);
        itemInfoBinding.setBadgeDrawable(((SkinAdapter) host.value).badgeDrawable);
        this.progressTracker = new BitmapTarget(this, host, itemInfoBinding, 3);
        itemInfoBinding.addOnRebindCallback(new BindingListener(this, host, 5));
    }

    public SkinHolder(ValueHolder host, LineRowBaseBinding lineRowBaseBinding) {
        super(lineRowBaseBinding);
        this.variant = 2;
        this.host = host;
        this.binding = lineRowBaseBinding;
        lineRowBaseBinding.setClickHandler(this);
        lineRowBaseBinding.setLongClickHandler((SkinAdapter) host.value);
        // Variants 2 and 3 pass the same trailing numbers, 2 and 3, to ImageLoadTarget that
        // variants 0 and 1 pass to BitmapTarget.
        this.progressTracker = new ImageLoadTarget(this, host, lineRowBaseBinding, 2);
        lineRowBaseBinding.addOnRebindCallback(new BindingListener(this, host, 6));
    }

    public SkinHolder(ValueHolder host, NativeAdItemBaseBinding nativeAdItemBaseBinding) {
        super(nativeAdItemBaseBinding);
        this.variant = 3;
        this.host = host;
        this.binding = nativeAdItemBaseBinding;
        nativeAdItemBaseBinding.setClickHandler(this);
        nativeAdItemBaseBinding.setLongClickHandler((SkinAdapter) host.value);
        // Variant 3 takes the same adapter icon and badge drawables as variant 1, set once at
        // creation.
        nativeAdItemBaseBinding.setBackgroundIcon(((SkinAdapter) host.value).iconDrawable);
        nativeAdItemBaseBinding.setOverlayIcon(((SkinAdapter) host.value).badgeDrawable);
        this.progressTracker = new ImageLoadTarget(this, host, nativeAdItemBaseBinding, 3);
        nativeAdItemBaseBinding.addOnRebindCallback(new BindingListener(this, host, 7));
    }

    @Override
    public final void onClick(View view) {
        // All branches behave the same. While App.paused is set, the click is dropped
        // entirely.
        switch (this.variant) {
            case 0:
                if (!App.paused) {
                    ((SkinAdapter) this.host.value).onItemClick(getBindingAdapterPosition(), view, this.favorite);
                    break;
                }
                break;
            case 1:
                if (!App.paused) {
                    ((SkinAdapter) this.host.value).onItemClick(getBindingAdapterPosition(), view, this.favorite);
                    break;
                }
                break;
            case 2:
                if (!App.paused) {
                    ((SkinAdapter) this.host.value).onItemClick(getBindingAdapterPosition(), view, this.favorite);
                    break;
                }
                break;
            default:
                if (!App.paused) {
                    ((SkinAdapter) this.host.value).onItemClick(getBindingAdapterPosition(), view, this.favorite);
                    break;
                }
                break;
        }
    }

    @Override
    public final void bindPosition(int position) {
        switch (this.variant) {
            case 0:
                ActionItemBinding actionItemBinding = (ActionItemBinding) this.binding;
                // Clearing the old image first keeps a recycled view from showing the previous
                // skin while the queued task runs.
                if (actionItemBinding.image.getDrawable() != null) {
                    actionItemBinding.image.setImageResource(0);
                }
                // Position and id are stored on the holder before the task is queued. The task
                // reads skinId from the holder, so a rebind that happens before the task
                // runs changes which skin it looks up.
                this.position = position;
                SkinSlot skinSlot = (SkinSlot) ((SkinAdapter) this.host.value).items.get(position);
                // A null slot and a slot with id 0 both end up as id 0.
                int id = skinSlot != null ? skinSlot.id : 0;
                this.skinId = id;
                // Example: with App.enabled true and slot id 17, action 0 is queued and looks up
                // skin 17. With App.enabled false, or id 0, action 1 is queued and the item gets
                // placeholder text.
                if (App.enabled && id != 0) {
                    App.executor.execute(new ActionBindTask(this, position, 0));
                    break;
                } else {
                    App.executor.execute(new ActionBindTask(this, position, 1));
                    break;
                }
            case 1:
                ItemInfoBinding itemInfoBinding = (ItemInfoBinding) this.binding;
                if (itemInfoBinding.favoriteIcon.getDrawable() != null) {
                    itemInfoBinding.favoriteIcon.setImageResource(0);
                }
                this.position = position;
                SkinSlot skinSlot2 = (SkinSlot) ((SkinAdapter) this.host.value).items.get(position);
                int id2 = skinSlot2 != null ? skinSlot2.id : 0;
                this.skinId = id2;
                if (App.enabled && id2 != 0) {
                    App.executor.execute(new SkinBindTask(this, position, 0));
                    break;
                } else {
                    App.executor.execute(new SkinBindTask(this, position, 1));
                    break;
                }
            case 2:
                LineRowBaseBinding lineRowBaseBinding = (LineRowBaseBinding) this.binding;
                if (lineRowBaseBinding.image.getDrawable() != null) {
                    lineRowBaseBinding.image.setImageResource(0);
                }
                this.position = position;
                SkinSlot skinSlot3 = (SkinSlot) ((SkinAdapter) this.host.value).items.get(position);
                int id3 = skinSlot3 != null ? skinSlot3.id : 0;
                this.skinId = id3;
                if (App.enabled && id3 != 0) {
                    App.executor.execute(new CardBindTask(this, position, 0));
                    break;
                } else {
                    App.executor.execute(new CardBindTask(this, position, 1));
                    break;
                }
            default:
                NativeAdItemBaseBinding nativeAdItemBaseBinding = (NativeAdItemBaseBinding) this.binding;
                if (nativeAdItemBaseBinding.image.getDrawable() != null) {
                    nativeAdItemBaseBinding.image.setImageResource(0);
                }
                this.position = position;
                SkinSlot skinSlot4 = (SkinSlot) ((SkinAdapter) this.host.value).items.get(position);
                int id4 = skinSlot4 != null ? skinSlot4.id : 0;
                this.skinId = id4;
                // This test is the negation of the one used for the other variants, so the same
                // cases pick action 0 and action 1.
                if (!App.enabled || id4 == 0) {
                    App.executor.execute(new TileBindTask(this, position, 1));
                    break;
                } else {
                    App.executor.execute(new TileBindTask(this, position, 0));
                    break;
                }
        }
    }

    @Override
    public final void setFavorite(boolean favorite) {
        switch (this.variant) {
            case 0:
                // The flag and the drawable pair are updated together. true applies the adapter's
                // selected drawable and background, and false applies the default pair, which the
                // placeholder path also draws.
                this.favorite = favorite;
                if (favorite) {
                    ActionItemBinding actionItemBinding = (ActionItemBinding) this.binding;
                    actionItemBinding.setImageDrawable(((SkinAdapter) this.host.value).selectedDrawable);
                    actionItemBinding.setBackgroundDrawable(((SkinAdapter) this.host.value).selectedBackground);
                    break;
                } else {
                    ActionItemBinding actionItemBinding2 = (ActionItemBinding) this.binding;
                    actionItemBinding2.setImageDrawable(((SkinAdapter) this.host.value).defaultDrawable);
                    actionItemBinding2.setBackgroundDrawable(((SkinAdapter) this.host.value).defaultBackground);
                    break;
                }
            case 1:
                this.favorite = favorite;
                if (favorite) {
                    ItemInfoBinding itemInfoBinding = (ItemInfoBinding) this.binding;
                    itemInfoBinding.setPreviewDrawable(((SkinAdapter) this.host.value).selectedDrawable);
                    itemInfoBinding.setBackgroundDrawable(((SkinAdapter) this.host.value).selectedBackground);
                    break;
                } else {
                    ItemInfoBinding itemInfoBinding2 = (ItemInfoBinding) this.binding;
                    itemInfoBinding2.setPreviewDrawable(((SkinAdapter) this.host.value).defaultDrawable);
                    itemInfoBinding2.setBackgroundDrawable(((SkinAdapter) this.host.value).defaultBackground);
                    break;
                }
            case 2:
                this.favorite = favorite;
                if (favorite) {
                    LineRowBaseBinding lineRowBaseBinding = (LineRowBaseBinding) this.binding;
                    lineRowBaseBinding.setImageDrawable(((SkinAdapter) this.host.value).selectedDrawable);
                    lineRowBaseBinding.setBackgroundDrawable(((SkinAdapter) this.host.value).selectedBackground);
                    break;
                } else {
                    LineRowBaseBinding lineRowBaseBinding2 = (LineRowBaseBinding) this.binding;
                    lineRowBaseBinding2.setImageDrawable(((SkinAdapter) this.host.value).defaultDrawable);
                    lineRowBaseBinding2.setBackgroundDrawable(((SkinAdapter) this.host.value).defaultBackground);
                    break;
                }
            default:
                this.favorite = favorite;
                if (favorite) {
                    NativeAdItemBaseBinding nativeAdItemBaseBinding = (NativeAdItemBaseBinding) this.binding;
                    nativeAdItemBaseBinding.setThumbnail(((SkinAdapter) this.host.value).selectedDrawable);
                    nativeAdItemBaseBinding.setBackgroundDrawable(((SkinAdapter) this.host.value).selectedBackground);
                    break;
                } else {
                    NativeAdItemBaseBinding nativeAdItemBaseBinding2 = (NativeAdItemBaseBinding) this.binding;
                    nativeAdItemBaseBinding2.setThumbnail(((SkinAdapter) this.host.value).defaultDrawable);
                    nativeAdItemBaseBinding2.setBackgroundDrawable(((SkinAdapter) this.host.value).defaultBackground);
                    break;
                }
        }
    }

    /**
     * The position parameter is used only on the rebind path, and the queued job receives just
     * this holder.
     */
    @Override
    public final void setProgress(int position) {
        switch (this.variant) {
            case 0:
                // With no loaded skin, or with id 0, there is nothing to refresh, so the item is
                // fully rebound from position. Otherwise a job carrying this variant's own code
                // (20 to 23) is queued on App.executor instead.
                if (this.skin == null || this.skinId == 0) {
                    bindPosition(position);
                    break;
                } else {
                    App.executor.execute(new androidx.activity.MixedTasks(20, this));
                    break;
                }
            case 1:
                if (this.skin == null || this.skinId == 0) {
                    bindPosition(position);
                    break;
                } else {
                    App.executor.execute(new androidx.activity.MixedTasks(21, this));
                    break;
                }
            case 2:
                if (this.skin == null || this.skinId == 0) {
                    bindPosition(position);
                    break;
                } else {
                    App.executor.execute(new androidx.activity.MixedTasks(22, this));
                    break;
                }
            default:
                if (this.skin == null || this.skinId == 0) {
                    bindPosition(position);
                    break;
                } else {
                    App.executor.execute(new androidx.activity.MixedTasks(23, this));
                    break;
                }
        }
    }
}
