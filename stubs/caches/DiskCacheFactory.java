// Stands in for Glide's InternalCacheDiskCacheFactory with R8's argument order (size, context).
package caches;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public final class DiskCacheFactory implements DiskCache.Factory {
    private final InternalCacheDiskCacheFactory factory;

    public DiskCacheFactory(long size, Context context) {
        this.factory = new InternalCacheDiskCacheFactory(context, size);
    }

    @Override
    public DiskCache build() {
        return factory.build();
    }
}
