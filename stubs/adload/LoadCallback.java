// Stand-in for the ads SDK's AdLoadCallback.
package adload;

import adcore.LoadFailure;

public abstract class LoadCallback {
    public abstract void onFailed(LoadFailure error);

    public abstract void onLoaded(Object ad);
}
