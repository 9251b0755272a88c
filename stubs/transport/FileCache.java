// Stands in for Volley's DiskBasedCache(File, int) with the extra constructor argument R8 added.
package transport;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public final class FileCache extends DiskBasedCache {
    public FileCache(File root, int maxCacheSizeInBytes, int unused) {
        super(root, maxCacheSizeInBytes);
    }
}
