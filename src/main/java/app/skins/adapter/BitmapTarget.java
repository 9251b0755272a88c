/*
 * Receives image load results for one row and routes them by kind. A successful load hands the
 * Bitmap to postBitmap, which wraps it with this listener in a DispatchTask and queues it on the
 * owning adapter's executor. A failed load marks the holder loaded and, if the row binding still
 * has pending bindings, posts a refresh runnable to the adapter's handler. The four fields are set
 * once in the constructor and shared by both paths, so owner, binding and kind must describe the
 * same holder that built this listener.
 */
package app.skins.adapter;

import android.graphics.Bitmap;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.ads.Utils;

import adapters.BaseSkinViewHolder;
import app.binding.ActionItemBinding;
import app.binding.ItemInfoBinding;
import app.binding.SkinDetailBinding;
import app.binding.SkinItemBinding;
import app.dispatch.SkinDetailSource;
import app.dispatch.SkinItemSource;
import app.dispatch.DispatchTask;
import app.image.ImageListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import app.skins.pick.RefreshSkinDetailBinding;
import app.skins.pick.RefreshSkinItemBinding;
import app.skins.pick.GaldeTorAdapter;

/**
 * Image listener for one row. kinds 0 and 1 serve SkinViewHolder rows of SkinAdapter. kinds 2 and
 * 3 serve grid SkinHolder rows of the grid SkinAdapter. 4 and any higher value serve
 * SkinViewHolder rows of GaldeTorAdapter. onLoadFailed casts binding to ActionItemBinding for 0 and
 * 2, ItemInfoBinding for 1 and 3, SkinItemBinding for 4, and SkinDetailBinding otherwise. Holder,
 * owner and kind must agree, or a cast throws ClassCastException.
 */
public final class BitmapTarget extends ImageListener {
    /**
     * Row holder this listener reports to; each branch casts it by kind, and its host leads to the
     * adapter whose executor and handler are used.
     */
    public final BaseSkinViewHolder owner;
    /**
     * Neither postBitmap nor onLoadFailed reads it; the DispatchTask receives this whole listener
     * instead.
     */
    public final Object payload;
    /**
     * The holder's row binding, read only on failure, to test for pending bindings and to build
     * the refresh runnable.
     */
    public final ViewDataBinding binding;
    // Selects the holder type and the dispatch variant.
    public final int kind;

    /**
     * The cases differ in three ways: the holder cast, the adapter reached (SkinAdapter through
     * host.adapter, grid SkinAdapter through host.value, GaldeTorAdapter through host.adapter) and
     * the DispatchTask constructor. The static type of the third argument picks that constructor:
     * two arguments for kind 0, an int for kind 1, and a null cast to Object, Utils,
     * SkinItemSource or SkinDetailSource for the rest. Those nulls carry no data.
     */
    public final void postBitmap(Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                DispatchTask task = new DispatchTask(this, bitmap);
                SkinViewHolder holder = (SkinViewHolder) this.owner;
                // Once the executor reports shutdown the task is not queued and the bitmap is
                // dropped; nothing falls back to the handler.
                if (!((SkinAdapter) holder.host.adapter).executor.isShutdown()) {
                    ((SkinAdapter) holder.host.adapter).executor.execute(task);
                    return;
                }
                return;
            case 1:
                DispatchTask task2 = new DispatchTask(this, bitmap, 0);
                SkinViewHolder holder2 = (SkinViewHolder) this.owner;
                if (!((SkinAdapter) holder2.host.adapter).executor.isShutdown()) {
                    ((SkinAdapter) holder2.host.adapter).executor.execute(task2);
                    return;
                }
                return;
            case 2:
                DispatchTask task3 = new DispatchTask(this, bitmap, (Object) null);
                app.skin.grid.SkinHolder holder3 = (app.skin.grid.SkinHolder) this.owner;
                // Grid kinds reach their adapter through host.value rather than host.adapter.
                if (!((app.skin.grid.SkinAdapter) holder3.host.value).executor.isShutdown()) {
                    ((app.skin.grid.SkinAdapter) holder3.host.value).executor.execute(task3);
                    return;
                }
                return;
            case 3:
                DispatchTask task4 = new DispatchTask(this, bitmap, (Utils) null);
                app.skin.grid.SkinHolder holder4 = (app.skin.grid.SkinHolder) this.owner;
                if (!((app.skin.grid.SkinAdapter) holder4.host.value).executor.isShutdown()) {
                    ((app.skin.grid.SkinAdapter) holder4.host.value).executor.execute(task4);
                    return;
                }
                return;
            case 4:
                DispatchTask task5 = new DispatchTask(this, bitmap, (SkinItemSource) null);
                SkinViewHolder holder5 = (SkinViewHolder) this.owner;
                if (!((GaldeTorAdapter) holder5.host.adapter).executor.isShutdown()) {
                    ((GaldeTorAdapter) holder5.host.adapter).executor.execute(task5);
                    return;
                }
                return;
            // Kind 5, which the SkinViewHolder built with a SkinDetailBinding passes, lands here,
            // as does any other value above 4.
            default:
                DispatchTask task6 = new DispatchTask(this, bitmap, (SkinDetailSource) null);
                SkinViewHolder holder6 = (SkinViewHolder) this.owner;
                if (!((GaldeTorAdapter) holder6.host.adapter).executor.isShutdown()) {
                    ((GaldeTorAdapter) holder6.host.adapter).executor.execute(task6);
                    return;
                }
                return;
        }
    }

    /**
     * Every kind takes the same path. The resource is cast to Bitmap, so a non-Bitmap resource
     * throws ClassCastException. The model, target, data source and first-resource flag are
     * ignored, and true is returned whether the task was queued or dropped.
     */
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                postBitmap((Bitmap) resource);
                return true;
            case 1:
                postBitmap((Bitmap) resource);
                return true;
            case 2:
                postBitmap((Bitmap) resource);
                return true;
            case 3:
                postBitmap((Bitmap) resource);
                return true;
            case 4:
                postBitmap((Bitmap) resource);
                return true;
            default:
                postBitmap((Bitmap) resource);
                return true;
        }
    }

    /**
     * First sets loaded on a SkinViewHolder or a grid SkinHolder to true.
     * Then it posts a rebind on the adapter's handler only when the binding has pending bindings.
     * Always returns true.
     */
    @Override
    public final boolean onLoadFailed(GlideException error) {
        ViewDataBinding viewDataBinding = this.binding;
        BaseSkinViewHolder viewHolder = this.owner;
        switch (this.kind) {
            case 0:
                SkinViewHolder holder = (SkinViewHolder) viewHolder;
                // loaded is set before the pending check, so it becomes true even when no refresh
                // is posted.
                holder.loaded = true;
                ActionItemBinding binding = (ActionItemBinding) viewDataBinding;
                // The refresh runs later through the handler, not inside this callback. Its second
                // argument is 0 for SkinAdapter and GaldeTorAdapter rows and 2 for grid rows.
                if (binding.hasPendingBindings()) {
                    ((SkinAdapter) holder.host.adapter).handler.post(new RefreshActionItemBinding(binding, 0));
                }
                return true;
            case 1:
                SkinViewHolder holder2 = (SkinViewHolder) viewHolder;
                holder2.loaded = true;
                ItemInfoBinding binding2 = (ItemInfoBinding) viewDataBinding;
                if (binding2.hasPendingBindings()) {
                    ((SkinAdapter) holder2.host.adapter).handler.post(new RefreshItemInfoBinding(binding2, 0));
                }
                return true;
            case 2:
                app.skin.grid.SkinHolder holder3 = (app.skin.grid.SkinHolder) viewHolder;
                holder3.loaded = true;
                ActionItemBinding binding3 = (ActionItemBinding) viewDataBinding;
                if (binding3.hasPendingBindings()) {
                    ((app.skin.grid.SkinAdapter) holder3.host.value).handler.post(new RefreshActionItemBinding(binding3, 2));
                }
                return true;
            case 3:
                app.skin.grid.SkinHolder holder4 = (app.skin.grid.SkinHolder) viewHolder;
                holder4.loaded = true;
                ItemInfoBinding binding4 = (ItemInfoBinding) viewDataBinding;
                if (binding4.hasPendingBindings()) {
                    ((app.skin.grid.SkinAdapter) holder4.host.value).handler.post(new RefreshItemInfoBinding(binding4, 2));
                }
                return true;
            case 4:
                SkinViewHolder holder5 = (SkinViewHolder) viewHolder;
                holder5.loaded = true;
                SkinItemBinding binding5 = (SkinItemBinding) viewDataBinding;
                if (binding5.hasPendingBindings()) {
                    ((GaldeTorAdapter) holder5.host.adapter).handler.post(new RefreshSkinItemBinding(binding5, 0));
                }
                return true;
            default:
                SkinViewHolder holder6 = (SkinViewHolder) viewHolder;
                holder6.loaded = true;
                SkinDetailBinding binding6 = (SkinDetailBinding) viewDataBinding;
                if (binding6.hasPendingBindings()) {
                    ((GaldeTorAdapter) holder6.host.adapter).handler.post(new RefreshSkinDetailBinding(binding6, 0));
                }
                return true;
        }
    }

    /**
     * SkinViewHolder passes its AdapterHost as payload.
     */
    public BitmapTarget(BaseSkinViewHolder viewHolder, Object payload, ViewDataBinding binding, int kind) {
        super(0);
        // The constructor checks nothing about kind, so a kind that does not match the holder and
        // binding shows up only as a ClassCastException in a later callback.
        this.kind = kind;
        this.owner = viewHolder;
        this.payload = payload;
        this.binding = binding;
    }
}
