// Stands in for Glide's DiskCacheStrategy constants under the names the app gives them.
package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ResourceStrategy {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy MODEL_CACHE = DiskCacheStrategy.DATA;
    public static final DiskCacheStrategy PRELOAD = DiskCacheStrategy.ALL;
}
