/*
 * Receives the result of a Glide load for a row's flat preview and applies it to that row's
 * binding. Each callback first picks the holder type by kind (2 and 3 mean a grid SkinHolder, the
 * rest a SkinViewHolder) and sets loaded. It then posts the view change and executePendingBindings
 * to the row's main-thread queue. Returning true from both callbacks tells Glide the listener
 * handled the result, so Glide does not also set it on the target.
 */
package app.skins.adapter;

import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import adapters.BaseSkinViewHolder;
import app.binding.LineRowBaseBinding;
import app.binding.NativeAdItemBaseBinding;
import app.binding.PreviewItemBinding;
import app.binding.RemovableItemBinding;
import app.skin.grid.SkinHolder;

/**
 * Listener of a row's preview image (the layouts without 3D), the Drawable counterpart of
 * BitmapTarget with the same kinds: 0 and 1 SkinViewHolder rows of SkinAdapter (LineRowBaseBinding,
 * NativeAdItemBaseBinding), 2 and 3 grid SkinHolder rows (the same bindings), 4 and 5 SkinViewHolder
 * rows of GaldeTorAdapter (RemovableItemBinding, PreviewItemBinding). A preview that arrives after
 * the row moved on to another skin is dropped.
 */
public final class ImageLoadTarget extends app.image.ImageListener {
    public final BaseSkinViewHolder owner;
    public final ViewDataBinding binding;
    public final int kind;

    public ImageLoadTarget(BaseSkinViewHolder viewHolder, Object payload, ViewDataBinding binding, int kind) {
        super(0);
        this.owner = viewHolder;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (kind == 2 || kind == 3) {
            SkinHolder holder = (SkinHolder) owner;
            // The preview is checked against the id from boundSkinId(); if the row now shows
            // another skin or none, the result is dropped and loaded stays unchanged.
            if (holder.skin == null || holder.skin.getIntId() != boundSkinId()) {
                return true;
            }
            holder.loaded = true;
        } else {
            SkinViewHolder holder = (SkinViewHolder) owner;
            if (holder.skin == null || holder.skin.getIntId() != boundSkinId()) {
                return true;
            }
            holder.loaded = true;
        }
        Drawable drawable = (Drawable) resource;
        // The loads are submit()ted: Glide calls back on its own thread, the views change on main.
        binding.getRoot().post(() -> {
            // Kinds 0 and 2, and kinds 1 and 3, share a binding type, so one setter serves both
            // the favourites rows and the grid rows.
            switch (kind) {
                case 0:
                case 2:
                    ((LineRowBaseBinding) binding).setIconDrawable(drawable);
                    break;
                case 1:
                case 3:
                    ((NativeAdItemBaseBinding) binding).setIconDrawable(drawable);
                    break;
                case 4:
                    // The plain pick layouts have no variable for the skin image: their view takes it.
                    ((RemovableItemBinding) binding).image.setImageDrawable(drawable);
                    break;
                default:
                    ((PreviewItemBinding) binding).image.setImageDrawable(drawable);
                    break;
            }
            // Applies the new variable at once instead of at the next frame, so the image shows
            // without waiting a frame.
            binding.executePendingBindings();
        });
        return true;
    }

    /** Marks the row as done, as BitmapTarget does, and applies what is pending. */
    @Override
    public final boolean onLoadFailed(GlideException error) {
        // Unlike onResourceReady, failure sets loaded without checking which skin the row shows,
        // so the row stops waiting; no image is set.
        if (kind == 2 || kind == 3) {
            ((SkinHolder) owner).loaded = true;
        } else {
            ((SkinViewHolder) owner).loaded = true;
        }
        binding.getRoot().post(binding::executePendingBindings);
        return true;
    }
}
