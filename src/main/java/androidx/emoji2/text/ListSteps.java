// A shrunk Runnable R8 merged from the app's background list steps: 4 restores a grid
// screen's cached slots (or loads its first page), 5 and 6 hand a new list to a list adapter, 7
// stores the cleared pack.
package androidx.emoji2.text;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleSkinDiffCallback;
import app.dispatch2.DispatchTask;
import app.home.BaseHomeFragment;
import app.home.InitialDataRunnable;
import app.scheduling.MultiTaskWork;
import app.skins.adapter.SkinAdapter;
import app.skins.pick.GaldeTorAdapter;

import com.welrator.camouflageskins.models.SerializableSkinArray;
import com.welrator.camouflageskins.models.Skin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of several background list steps picked by kind; the three Object fields are cast per
 * kind, so a wrong pairing of kind and arguments fails with a ClassCastException when run.
 */
public final class ListSteps implements Runnable {
    /**
     * Only 4, 5 and 6 have their own branch; every other value, 7 included, takes the default
     * branch.
     */
    public final int kind;
    /**
     * Kind 4 expects a BaseHomeFragment here, kind 5 a SkinAdapter, kind 6 a GaldeTorAdapter; the
     * default passes it on to DispatchTask.
     */
    public final Object target;
    /**
     * Kind 4 expects the Context whose cache directory holds the file; kinds 5 and 6 expect the
     * new List of Skin.
     */
    public final Object value;
    /**
     * Kind 4 expects the cache file name; kinds 5 and 6 expect a MultiTaskWork; the default hands
     * it to MixedTasks 28.
     */
    public final Object callback;

    public ListSteps(int kind, Object target, Object value, Object callback) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                restoreCache((BaseHomeFragment) target, (Context) value, (String) callback);
                return;
            case 5: {
                SkinAdapter adapter = (SkinAdapter) target;
                replaceItems(adapter, adapter.items, adapter.handler);
                return;
            }
            case 6: {
                GaldeTorAdapter adapter = (GaldeTorAdapter) target;
                replaceItems(adapter, adapter.items, adapter.handler);
                return;
            }
            default:
                // Runs on the current thread and finishes before the reload below is posted.
                new DispatchTask(target, 17, value).run();
                // Then the pack screen reloads (MixedTasks 28) on the main thread: reloadLocal waits on App.executor.
                new Handler(Looper.getMainLooper()).post(new androidx.activity.MixedTasks(28, callback));
        }
    }

    /** Slots written by cache.CacheTask are shown at once; without them the first page is loaded. */
    private static void restoreCache(BaseHomeFragment home, Context context, String cacheKey) {
        // The file is named by the cache key inside the app's cache directory.
        File file = new File(context.getCacheDir(), cacheKey);
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                SerializableSkinArray items = (SerializableSkinArray) in.readObject();
                // The count is read after the array, so the writer must store them in that same
                // order.
                int count = in.readInt();
                // An empty cached array counts as no cache and falls through to a fresh first-page
                // load.
                if (items.size() > 0) {
                    home.mainHandler.post(new InitialDataRunnable(home, items, count));
                    return;
                }
            } catch (IOException | ClassNotFoundException e) {
                // A failed or unreadable read is only logged, then also falls through to the fresh
                // load.
                e.printStackTrace();
            }
        }
        // Page 0, posted to the fragment's main handler.
        home.mainHandler.post(() -> home.loadData(0, true));
    }

    private void replaceItems(RecyclerView.Adapter adapter, ArrayList<Skin> items, Handler handler) {
        List<Skin> fresh = (List<Skin>) value;
        // The diff is computed here, off the handler's thread, against a copy of the current
        // items, so the posted update below can change the live list without disturbing the old
        // list the diff used.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new SimpleSkinDiffCallback(new ArrayList<>(items), fresh));
        // Clearing, refilling and dispatching happen together on the handler's thread, so the
        // adapter never sees a list that disagrees with its notifications.
        handler.post(() -> {
            items.clear();
            items.addAll(fresh);
            // Dispatched after the list is replaced, so the adapter reads the new contents when it
            // rebinds.
            diff.dispatchUpdatesTo(adapter);
            ((MultiTaskWork) callback).applyLoadState();
        });
    }
}
