// Stands in for Glide's CustomTarget with its callbacks under the shrunk names, without the
// placeholder and transition arguments the app never reads.
package image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageTarget extends CustomTarget {
    public abstract void onResourceReady(Object resource);

    public abstract void onLoadCleared();

    public abstract void onLoadStarted();

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        onResourceReady(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        onLoadCleared();
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        onLoadStarted();
    }
}
