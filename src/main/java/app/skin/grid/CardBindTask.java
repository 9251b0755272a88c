/*
 * Runs on App.executor and fills one variant-2 row, queued by SkinHolder.bindPosition. Action 0
 * fetches the Skin for the holder's skinId from the adapter's skinDao and cancels any earlier
 * image request. It then asks favoritesDb for the favourite state through a HolderCallback
 * carrying 3, and starts a Glide preview load with the holder's progressTracker as listener. Any
 * other action cancels the earlier request and draws placeholder text and default drawables. Both
 * paths write the holder's loadRequest and loaded fields, and a new request is stored only after
 * the previous one has been cleared.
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

import app.binding.LineRowBaseBinding;

import callback.HolderCallback;

import loading.LoadTracker;

import com.bumptech.glide.request.target.Target;

/**
 * Fills a variant-2 holder. Action 0 looks up the holder's current skinId, and any other
 * action draws the placeholder row.
 */
public final class CardBindTask implements Runnable {
    /**
     * 0 selects the lookup path. bindPosition passes 1 for the placeholder path, and every nonzero
     * value takes that same path.
     */
    public final int action;
    public final SkinHolder holder;
    /**
     * Adapter position captured when the task was queued. It feeds the placeholder label and the
     * favourite callback, and is not re-read from the holder when the task runs.
     */
    public final int position;

    public CardBindTask(SkinHolder skinHolder, int position, int action) {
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
                    // get() waits for the lookup. A null result is still stored, so skin
                    // is null after a miss and no load starts.
                    if ((skinHolder.skin = (Skin) ((SkinAdapter) host.value).skinDao.getById(skinHolder.skinId).get()) != null) {
                        // Clearing the earlier Glide request before starting a new one keeps the
                        // holder from having two loads reporting to the same tracker.
                        Target previousRequest = skinHolder.loadRequest;
                        if (previousRequest != null) {
                            ((SkinAdapter) host.value).requestManager.clear(previousRequest);
                            skinHolder.loadRequest = null;
                        }
                        // loaded is reset here, and this path does not set it back to true.
                        skinHolder.loaded = false;
                        App.favoritesDb.loadFavorite(skinHolder.skin.getId(), new HolderCallback(skinHolder, this.position, 3));
                        LoadTracker tracker = skinHolder.progressTracker;
                        // The model id is set before the request is built, so the tracker already
                        // holds it when it is attached as listener below.
                        tracker.setModelId(skinHolder.skin.getIntId());
                        // Loads the smaller preview image through the adapter's previewTransform, sized to
                        // App.itemBitmapSize in both dimensions, so the result is square.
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
                LineRowBaseBinding lineRowBaseBinding = (LineRowBaseBinding) skinHolder2.binding;
                if (lineRowBaseBinding.image.getDrawable() != null) {
                    lineRowBaseBinding.setIconDrawable(null);
                }
                // Label example: with sortMode 0 and totalCount 50, position 0 shows the
                // skin_prefix string followed by 50, and position 49 shows 1. With any other
                // sortMode, position 0 shows "Top 1".
                if (((SkinAdapter) host2.value).sortMode == 0) {
                    lineRowBaseBinding.setTextValue(((SkinAdapter) host2.value).context.getString(R.string.skin_prefix) + " " + (((SkinAdapter) host2.value).totalCount - this.position));
                } else {
                    lineRowBaseBinding.setTextValue("Top " + (this.position + 1));
                }
                // The placeholder uses the adapter's default drawable pair, the same pair
                // setFavorite applies for a non-favourite.
                lineRowBaseBinding.setImageDrawable(((SkinAdapter) host2.value).defaultDrawable);
                lineRowBaseBinding.setBackgroundDrawable(((SkinAdapter) host2.value).defaultBackground);
                // loaded becomes true only after every placeholder field has been written.
                skinHolder2.loaded = true;
                break;
        }
    }
}
