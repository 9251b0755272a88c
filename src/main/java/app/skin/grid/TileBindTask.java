/*
 * Runs on App.executor and fills one variant-3 tile, queued by SkinHolder.bindPosition. Action 0
 * fetches the Skin for the holder's skinId and cancels any earlier request. It then asks
 * favoritesDb for the favourite state through a HolderCallback carrying 4, and starts the same
 * sized preview load that CardBindTask uses, with the holder's progressTracker as listener. Any
 * other action cancels the earlier request and writes a placeholder subtitle, default drawables
 * and dash texts. Each run rewrites the holder's shared skin, loadRequest and loaded fields, and a
 * new request is stored only after the previous one is cleared.
 */
package app.skin.grid;

import androidx.fragment.app.ValueHolder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.Skin;

import signature.ModelSignature;

import java.util.concurrent.ExecutionException;

import app.binding.NativeAdItemBaseBinding;

import callback.HolderCallback;

import loading.LoadTracker;

import com.bumptech.glide.request.target.Target;

/**
 * Fills a variant-3 holder. Action 0 looks up the holder's current skinId, and any other
 * action resets the tile to its placeholder.
 */
public final class TileBindTask implements Runnable {
    /**
     * 0 runs the lookup, and every other value, 1 from bindPosition, resets the tile.
     */
    public final int action;
    public final SkinHolder holder;
    /**
     * Position captured at queue time. It is used for the subtitle and the favourite callback, and
     * is not re-read from the holder.
     */
    public final int position;

    public TileBindTask(SkinHolder skinHolder, int position, int action) {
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
                    // get() waits for the lookup. A null result is stored as well, so after a miss
                    // skin is null and setProgress will rebind.
                    if ((skinHolder.skin = (Skin) ((SkinAdapter) host.value).skinDao.getById(skinHolder.skinId).get()) != null) {
                        // The previous request is cleared before a new one is started, so
                        // loadRequest refers to at most one active load.
                        Target previousRequest = skinHolder.loadRequest;
                        if (previousRequest != null) {
                            ((SkinAdapter) host.value).requestManager.clear(previousRequest);
                            skinHolder.loadRequest = null;
                        }
                        skinHolder.loaded = false;
                        // The third HolderCallback argument is 4 for this layout, while the other
                        // tasks use 2 and 3.
                        App.favoritesDb.loadFavorite(skinHolder.skin.getId(), new HolderCallback(skinHolder, this.position, 4));
                        LoadTracker tracker = skinHolder.progressTracker;
                        // The id is set on the tracker before the request below attaches it as
                        // listener.
                        tracker.setModelId(skinHolder.skin.getIntId());
                        // Loads the preview image through the adapter's previewTransform, at
                        // App.itemBitmapSize by App.itemBitmapSize.
                        skinHolder.loadRequest = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((SkinAdapter) host.value).requestManager.load(skinHolder.skin.getImgPreview()).priority(Priority.IMMEDIATE)).signature(new ModelSignature(skinHolder.skin.getModel()))).listener(tracker).transform(((SkinAdapter) host.value).previewTransform)).submit(App.itemBitmapSize, App.itemBitmapSize);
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
                NativeAdItemBaseBinding nativeAdItemBaseBinding = (NativeAdItemBaseBinding) skinHolder2.binding;
                // The icon is cleared only when the image view currently shows a drawable.
                if (nativeAdItemBaseBinding.image.getDrawable() != null) {
                    nativeAdItemBaseBinding.setIconDrawable(null);
                }
                // Subtitle example: with sortMode 0, totalCount 20 and position 19, the subtitle
                // is the skin_prefix string and 1. With any other sortMode, position 19 gives "Top
                // 20".
                if (((SkinAdapter) host2.value).sortMode == 0) {
                    nativeAdItemBaseBinding.setSubtitle(((SkinAdapter) host2.value).context.getString(R.string.skin_prefix) + " " + (((SkinAdapter) host2.value).totalCount - this.position));
                } else {
                    nativeAdItemBaseBinding.setSubtitle("Top " + (this.position + 1));
                }
                // Default thumbnail and background match what setFavorite(false) applies to this
                // variant.
                nativeAdItemBaseBinding.setThumbnail(((SkinAdapter) host2.value).defaultDrawable);
                nativeAdItemBaseBinding.setBackgroundDrawable(((SkinAdapter) host2.value).defaultBackground);
                // Title and body show a dash while no skin is bound.
                nativeAdItemBaseBinding.setTitle("-");
                nativeAdItemBaseBinding.setBodyText("-");
                // loaded becomes true only after all placeholder fields are set.
                skinHolder2.loaded = true;
                break;
        }
    }
}
