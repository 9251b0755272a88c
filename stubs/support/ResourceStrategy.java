// Stands in for Glide's DiskCacheStrategy constants under the names the app gives them.
package support;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ResourceStrategy {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
}
