// Stand-in for the ads SDK's AdLoader: loads through the loader its builder made.
package adcore;

import android.content.Context;

import app.internal.RemoteAdLoader;

public final class NativeAdLoader {
    public final Context context;
    public final RemoteAdLoader loader;

    public NativeAdLoader(Context context, RemoteAdLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    public void load(LoadRequest request) {
        loader.load(request);
    }
}
