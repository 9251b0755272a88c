/*
 * Turns a new set of positioned skin slots into one RecyclerView update of the grid adapter. The
 * constructor snapshots the slot map. run computes the DiffUtil result on the calling thread, old
 * being the adapter's current count and slots and new being itemsCount and the snapshot. A
 * main-thread post then swaps that same state into the adapter before dispatching the result, so
 * the dispatched changes describe exactly the swap they follow. onUpdated.applyLoadState runs
 * last.
 */
package app.skin.grid;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.recyclerview.widget.DiffUtil;

import adapters.SkinDiffCallback;

import app.scheduling.MultiTaskWork;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.SkinSlot;

import java.util.TreeMap;

/**
 * Applies a page that starts at position 0 to the home grid: the difference between the held and
 * the new slots is computed here on App.executor, then the slots are swapped in, the difference
 * dispatched and onUpdated run on the main thread.
 */
public final class ItemsUpdateTask implements Runnable {
    public final SkinAdapter adapter;
    public final int itemsCount;
    public final SparseArray<SkinSlot> itemsPosMap;
    public final TreeMap<Integer, Skin> newItemsMap;
    public final boolean updateTop;
    public final MultiTaskWork onUpdated;

    public ItemsUpdateTask(SkinAdapter adapter, int itemsCount, SparseArray<SkinSlot> itemsPosMap,
                           TreeMap<Integer, Skin> newItemsMap, boolean updateTop, MultiTaskWork onUpdated) {
        this.adapter = adapter;
        this.itemsCount = itemsCount;
        // The map is copied, so later changes the caller makes to its own map cannot alter the
        // slots between the diff and the swap.
        this.itemsPosMap = itemsPosMap.clone();
        this.newItemsMap = newItemsMap;
        this.updateTop = updateTop;
        this.onUpdated = onUpdated;
    }

    @Override
    public void run() {
        // DiffUtil compares every old and new position through the callback, so its cost grows
        // with the list; that is why it runs here and not on the main thread.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new SkinDiffCallback(adapter.totalCount, itemsCount, adapter.items, itemsPosMap));
        new Handler(Looper.getMainLooper()).post(() -> {
            // Count and slots must be replaced before dispatchUpdatesTo, because the notifications
            // it sends make RecyclerView read getItemCount and rebind rows, which must already see
            // the new state.
            adapter.totalCount = itemsCount;
            adapter.items.clear();
            for (int i = 0; i < itemsPosMap.size(); i++) {
                adapter.items.append(itemsPosMap.keyAt(i), itemsPosMap.valueAt(i));
            }
            App.listUpdated = true;
            diff.dispatchUpdatesTo(adapter);
            onUpdated.applyLoadState();
        });
    }
}
