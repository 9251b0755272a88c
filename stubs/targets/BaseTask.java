// Stands in for Glide's CustomTarget under shrunk names: onSuccess is onResourceReady, onError
// onLoadFailed and onCancelled onLoadCleared.
package targets;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class BaseTask extends CustomTarget {
    public abstract void onSuccess(Object resource);

    public abstract void onError();

    public abstract void onCancelled();

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        onSuccess(resource);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        onError();
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        onCancelled();
    }
}
