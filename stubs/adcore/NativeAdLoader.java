// Stand-in for the ads SDK's AdLoader: loads through the loader its builder made.
package adcore;

import android.content.Context;

import app.internal.FallbackLoader;

public final class NativeAdLoader {
    public final Context context;
    public final FallbackLoader loader;

    public NativeAdLoader(Context context, FallbackLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    public void load(LoadRequest request) {
        loader.load(request);
    }
}
