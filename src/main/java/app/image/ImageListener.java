package app.image;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import loading.LoadTracker;

/**
 * Base of the row listeners: keeps the id of the skin being loaded, so a result that arrives after
 * the row moved on to another skin can be told apart, and reduces a failure to its exception.
 */
public abstract class ImageListener implements LoadTracker {

    public volatile int modelId;

    public ImageListener(int modelId) {
        this.modelId = modelId;
    }

    @Override
    public final void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public final int boundSkinId() {
        return modelId;
    }

    public abstract boolean onLoadFailed(GlideException error);

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Object> target, boolean isFirstResource) {
        return onLoadFailed(error);
    }
}
