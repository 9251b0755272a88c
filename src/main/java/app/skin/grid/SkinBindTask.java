/*
 * Runs on App.executor and fills one variant-1 item, queued by SkinHolder.bindPosition. Action 0
 * fetches the Skin for the holder's skinId, cancels any earlier request, and asks favoritesDb for
 * the favourite state with a HolderCallback carrying 2. It then loads the skin's model image as a
 * Bitmap, with the holder's progressTracker as listener. Any other action cancels the earlier
 * request and writes a placeholder title, default drawables and dash texts. The holder's
 * loadRequest, loaded and skin fields are shared with SkinHolder and are rewritten by each run.
 */
package app.skin.grid;

import androidx.fragment.app.ValueHolder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.Skin;

import signature.ModelSignature;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.concurrent.ExecutionException;

import app.binding.ItemInfoBinding;

import callback.HolderCallback;

import loading.LoadTracker;

import com.bumptech.glide.request.target.Target;

/**
 * Fills a variant-1 holder. Action 0 looks up the holder's current skinId, and any other
 * action draws the placeholder row.
 */
public final class SkinBindTask implements Runnable {
    /**
     * 0 runs the lookup, and any other value, 1 from bindPosition, draws the placeholder.
     */
    public final int action;
    public final SkinHolder holder;
    /**
     * Position fixed when the task was queued. It is used for the placeholder title and the
     * favourite callback, even if the holder has been rebound since.
     */
    public final int position;

    public SkinBindTask(SkinHolder skinHolder, int position, int action) {
        this.action = action;
        this.holder = skinHolder;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SkinHolder skinHolder = this.holder;
                ValueHolder host = skinHolder.host;
                try {
                    // get() waits for the lookup to finish. The result is stored even when null,
                    // so a miss leaves skin null and nothing below runs.
                    if ((skinHolder.skin = (Skin) ((SkinAdapter) host.value).skinDao.getById(skinHolder.skinId).get()) != null) {
                        // Any request from an earlier bind is cleared first, so only the request
                        // stored below stays attached to this holder.
                        Target previousRequest = skinHolder.loadRequest;
                        if (previousRequest != null) {
                            ((SkinAdapter) host.value).requestManager.clear(previousRequest);
                            skinHolder.loadRequest = null;
                        }
                        skinHolder.loaded = false;
                        // The third HolderCallback argument is 2 here, while CardBindTask passes 3
                        // and TileBindTask passes 4.
                        App.favoritesDb.loadFavorite(skinHolder.skin.getId(), new HolderCallback(skinHolder, this.position, 2));
                        LoadTracker tracker = skinHolder.progressTracker;
                        tracker.setModelId(skinHolder.skin.getIntId());
                        // Unlike the preview tasks, this requests the full model image as a Bitmap
                        // and keeps only source data in Glide's disk cache. It calls submit() with
                        // no size, so Glide loads the original dimensions. The ModelSignature
                        // built from the skin's model keys the cache entry.
                        skinHolder.loadRequest = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinAdapter) host.value).requestManager.asBitmap().load(skinHolder.skin.getImgModel()).priority(Priority.IMMEDIATE)).diskCacheStrategy(DiskCacheStrategy.DATA)).signature(new ModelSignature(skinHolder.skin.getModel()))).listener(tracker).submit();
                    }
                } catch (ExecutionException | InterruptedException e) {
                    // a failed lookup leaves the item as it is
                }
                break;
            default:
                SkinHolder skinHolder2 = this.holder;
                ValueHolder host2 = skinHolder2.host;
                Target pendingRequest = skinHolder2.loadRequest;
                if (pendingRequest != null) {
                    ((SkinAdapter) host2.value).requestManager.clear(pendingRequest);
                    skinHolder2.loadRequest = null;
                }
                skinHolder2.loaded = false;
                ItemInfoBinding itemInfoBinding = (ItemInfoBinding) skinHolder2.binding;
                if (itemInfoBinding.favoriteIcon.getDrawable() != null) {
                    itemInfoBinding.setThumbnail(null);
                }
                // Title example: with sortMode 0, totalCount 10 and position 3, the title is the
                // skin_prefix string and 7. With any other sortMode, position 3 gives "Top 4".
                if (((SkinAdapter) host2.value).sortMode == 0) {
                    itemInfoBinding.setTitle(((SkinAdapter) host2.value).context.getString(R.string.skin_prefix) + " " + (((SkinAdapter) host2.value).totalCount - this.position));
                } else {
                    itemInfoBinding.setTitle("Top " + (this.position + 1));
                }
                itemInfoBinding.setPreviewDrawable(((SkinAdapter) host2.value).defaultDrawable);
                itemInfoBinding.setBackgroundDrawable(((SkinAdapter) host2.value).defaultBackground);
                // Label and description show a dash while no skin is bound.
                itemInfoBinding.setLabel("-");
                itemInfoBinding.setDescription("-");
                // Set true only after every placeholder field has been written.
                skinHolder2.loaded = true;
                break;
        }
    }
}
