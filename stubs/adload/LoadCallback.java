// Stand-in for the ads SDK's AdLoadCallback.
package adload;

import adcore.LoadFailure;
import adcore.LoadRequest;

public abstract class LoadCallback {
    public abstract void onFailed(LoadFailure error);

    public abstract void onLoaded(Object ad);

    /** Hands ad to onLoaded on the main thread, or a no-fill failure while failLoads is set. */
    public final void answer(Object ad) {
        LoadRequest.post(() -> {
            if (LoadRequest.failLoads) {
                onFailed(LoadFailure.NO_FILL);
            } else {
                onLoaded(ad);
            }
        });
    }
}
