package app.skin.grid;

import androidx.fragment.app.ValueHolder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.Skin;

import java.util.concurrent.ExecutionException;

import app.binding.ActionItemBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import callback.HolderCallback;
import loading.LoadTracker;
import signature.ModelSignature;

/**
 * Fills a variant-0 (3D) holder. Action 0 looks up the holder's current skinId and loads
 * its model bitmap for the renderer; any other action draws the placeholder row.
 */
public final class ActionBindTask implements Runnable {
    public final int action;
    public final SkinHolder holder;
    public final int position;

    public ActionBindTask(SkinHolder skinHolder, int position, int action) {
        this.action = action;
        this.holder = skinHolder;
        this.position = position;
    }

    @Override
    public final void run() {
        SkinHolder skinHolder = this.holder;
        ValueHolder host = skinHolder.host;
        SkinAdapter adapter = (SkinAdapter) host.value;
        if (action == 0) {
            try {
                if ((skinHolder.skin = (Skin) adapter.skinDao.getById(skinHolder.skinId).get()) == null) {
                    return;
                }
            } catch (ExecutionException | InterruptedException e) {
                return;
            }
            Target previousRequest = skinHolder.loadRequest;
            if (previousRequest != null) {
                adapter.requestManager.clear(previousRequest);
                skinHolder.loadRequest = null;
            }
            skinHolder.loaded = false;
            App.favoritesDb.loadFavorite(skinHolder.skin.getId(), new HolderCallback(skinHolder, this.position, 1));
            LoadTracker tracker = skinHolder.progressTracker;
            tracker.setModelId(skinHolder.skin.getIntId());
            skinHolder.loadRequest = ((RequestBuilder) ((RequestBuilder) adapter.requestManager.asBitmap().load(skinHolder.skin.getImgModel())
                    .priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .signature(new ModelSignature(skinHolder.skin.getModel()))).listener(tracker).submit();
            return;
        }
        Target pendingRequest = skinHolder.loadRequest;
        if (pendingRequest != null) {
            adapter.requestManager.clear(pendingRequest);
            skinHolder.loadRequest = null;
        }
        skinHolder.loaded = false;
        ActionItemBinding binding = (ActionItemBinding) skinHolder.binding;
        if (binding.image.getDrawable() != null) {
            binding.setIconDrawable(null);
        }
        if (adapter.sortMode == 0) {
            binding.setText(adapter.context.getString(R.string.skin_prefix) + " " + (adapter.totalCount - this.position));
        } else {
            binding.setText("Top " + (this.position + 1));
        }
        binding.setImageDrawable(adapter.defaultDrawable);
        binding.setBackgroundDrawable(adapter.defaultBackground);
        skinHolder.loaded = true;
    }
}
