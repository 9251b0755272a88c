/*
 * Serialises a skin slot array, then the fragment view model's item count, into one file in the
 * cache directory, replacing any earlier file with the same key. Anything that reads the file must
 * read in the same order: the object first, then the int.
 */
package cache;

import android.content.Context;

import app.home.BaseHomeFragment;

import com.welrator.camouflageskins.models.SerializableSkinArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Writes a grid fragment's item slots and total count to the file named by its cache key in the
 * cache directory (kind 1), so the list can be shown at once when the page is opened again.
 */
public final class CacheTask implements Runnable {
    public final BaseHomeFragment home;
    public final Context context;
    public final String cacheKey;
    public final SerializableSkinArray items;
    public final int kind;

    public CacheTask(BaseHomeFragment home, Context context, String cacheKey, SerializableSkinArray items, int kind) {
        this.home = home;
        this.context = context;
        this.cacheKey = cacheKey;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void run() {
        File file = new File(context.getCacheDir(), cacheKey);
        // try-with-resources closes both streams even when a write fails; the IOException is only
        // printed, so the caller never learns of it.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(items);
            // The count is read from home's view model when the task runs, not captured along with
            // items.
            out.writeInt(home.itemsViewModel.getItemsCount());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
