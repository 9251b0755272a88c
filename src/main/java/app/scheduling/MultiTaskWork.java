/*
 * Serves as one callback object for four interfaces, with its behaviour chosen by the action code;
 * owner and payload are cast to whatever types that code expects, and a mismatch throws
 * ClassCastException. In execute, code 0 deletes the given events by id and any other code records
 * dropped-event counts per transport in the metrics store. In then, code 3 may restart a service
 * from an intent, and any other code clears a pending key from a request registry. In
 * applyLoadState, codes 5 to 7 update the home, favourites and saved-skins screens, and any other
 * code updates the NorvaTra screen; onComplete reports the intent as done to its service.
 */
package app.scheduling;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_pick.PickSkinActivity;
import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;

import app.consent.AppFileUtils;
import app.binding.SkinListBinding;
import app.binding.SkinScreenBinding;
import app.binding.SkinScreenBindingImpl;
import app.binding.SkinsListBase;
import app.binding.SkinsListBinding;
import app.binding.SkinsPreviewBinding;
import app.favorites.FavoritesFragment;
import app.home.BaseHomeFragment;
import app.home.InfiniteScrollListener;
import app.listeners.IntListener;
import app.loading.LoadStateCallback;
import app.logging.DropReason;
import app.messaging.IntentServiceBase;
import app.messaging.RequestRegistry;
import app.messaging.ServiceStarter;
import app.messaging.TaskExecutor;
import app.persistence.SqliteEventStore;
import app.skins3.LoadType;
import app.state.ItemsState;
import app.sync.GuardedWork;
import app.tasks.PendingTask;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskContinuation;

import java.util.Map;
import java.util.Set;

public final class MultiTaskWork implements GuardedWork, TaskContinuation, TaskCompleteListener, LoadStateCallback {
    public final int action;
    public final Object owner;
    public final Object payload;

    /**
     * Marks the saved list as loaded and sets the toolbar title to the label followed by the count
     * against a cap of 200; for example, 12 items give "<label> (12/200)".
     */
    private void updatePickSkinTitle() {
        PickSkinActivity pickSkinActivity = (PickSkinActivity) this.owner;
        ItemsState itemsState = (ItemsState) this.payload;
        pickSkinActivity.listLoaded = true;
        int size = itemsState.getList().size();
        String label = pickSkinActivity.getString(R.string.nav_saved_skins);
        StringBuilder sb = new StringBuilder(label);
        sb.append(" (");
        sb.append(size);
        sb.append("/200)");
        String title = sb.toString();
        pickSkinActivity.toolbar.setTitle(title);
        SkinListBinding skinListBinding = pickSkinActivity.binding;
        Boolean empty = Boolean.valueOf(size == 0);
        SkinsPreviewBinding skinsPreviewBinding = (SkinsPreviewBinding) skinListBinding;
        // The new empty value is stored before the dirty bit is set, so the rebind that follows
        // reads the current value.
        skinsPreviewBinding.mEmpty = empty;
        synchronized (skinsPreviewBinding) {
            // Dirty bit 2 is set under the binding's own lock before the property notification and
            // rebind.
            skinsPreviewBinding.mDirtyFlags |= 2;
        }
        skinsPreviewBinding.notifyPropertyChanged(4);
        androidx.databinding.Rebinds.requestRebind(skinsPreviewBinding);
    }

    /**
     * Same steps as the saved skins title, but with a limit of 50. A size of 0 sets mEmpty to
     * true.
     */
    private void updateNorvaTraTitle() {
        NorvaTraActivity norvaTraActivity = (NorvaTraActivity) this.owner;
        ItemsState itemsState = (ItemsState) this.payload;
        norvaTraActivity.itemsLoaded = true;
        int size = itemsState.getList().size();
        String label = norvaTraActivity.getString(R.string.nav_norvatra);
        StringBuilder sb = new StringBuilder(label);
        sb.append(" (");
        sb.append(size);
        // For example, 3 items give "<label> (3/50)".
        sb.append("/50)");
        String title = sb.toString();
        norvaTraActivity.toolbar.setTitle(title);
        SkinScreenBinding skinScreenBinding = norvaTraActivity.binding;
        Boolean empty = Boolean.valueOf(size == 0);
        SkinScreenBindingImpl skinScreenBindingImpl = (SkinScreenBindingImpl) skinScreenBinding;
        skinScreenBindingImpl.mEmpty = empty;
        synchronized (skinScreenBindingImpl) {
            skinScreenBindingImpl.mDirtyFlags |= 2;
        }
        skinScreenBindingImpl.notifyPropertyChanged(4);
        androidx.databinding.Rebinds.requestRebind(skinScreenBindingImpl);
    }

    /**
     * Picks a screen update by action code: 5 for the home grid, 6 for favourites, 7 for saved
     * skins, and any other code for the NorvaTra screen.
     */
    public final void applyLoadState() {
        int action = this.action;
        boolean empty = false;
        switch (action) {
            case 5:
                BaseHomeFragment baseHomeFragment = (BaseHomeFragment) this.owner;
                ItemsState itemsState = (ItemsState) this.payload;
                baseHomeFragment.pendingLoad = true;
                // Clears the static loading flag, which is shared by every InfiniteScrollListener
                // and not only this fragment's.
                InfiniteScrollListener.loading = false;
                baseHomeFragment.fastScrollBar.setLoading(false);
                baseHomeFragment.fastScrollBar.setItemsCount(baseHomeFragment.itemsViewModel.getItemsCount());
                // On an initial load that has a remembered position, the grid jumps back to that
                // position.
                if (itemsState.getDirection() == LoadType.INITIAL && itemsState.getSelectedPos() != 0) {
                    int selectedPos = itemsState.getSelectedPos();
                    baseHomeFragment.gridLayoutManager.scrollToPosition(selectedPos);
                    return;
                } else if (itemsState.getDirection() == LoadType.INITIAL && itemsState.getSelectedPos() == 0) {
                    if (!baseHomeFragment.needsLoad) {
                        baseHomeFragment.gridLayoutManager.scrollToPosition(0);
                    } else if (App.connectivityReceiver.connected) {
                        baseHomeFragment.loadData(0, true);
                    } else {
                        baseHomeFragment.gridLayoutManager.scrollToPosition(0);
                    }
                    baseHomeFragment.needsLoad = false;
                    return;
                } else {
                    // Loads that are not initial only update the loading indicator and item count
                    // above.
                    return;
                }
            case 6:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.owner;
                ItemsState favoritesState = (ItemsState) this.payload;
                favoritesFragment.loaded = true;
                SkinsListBase skinsListBase = favoritesFragment.binding;
                if (favoritesState.getList().size() == 0) {
                    empty = true;
                }
                Boolean listEmpty = Boolean.valueOf(empty);
                SkinsListBinding skinsListBinding = (SkinsListBinding) skinsListBase;
                skinsListBinding.mEmpty = listEmpty;
                synchronized (skinsListBinding) {
                    // The favourites binding uses dirty bit 1, unlike the bit 2 used by the title
                    // updates.
                    skinsListBinding.dirtyFlags |= 1;
                }
                skinsListBinding.notifyPropertyChanged(4);
                androidx.databinding.Rebinds.requestRebind(skinsListBinding);
                return;
            case 7:
                updatePickSkinTitle();
                return;
            default:
                updateNorvaTraTitle();
                return;
        }
    }

    @Override
    public final Object execute() {
        int action = this.action;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (action) {
            case 0:
                EventUploader eventUploader = (EventUploader) owner;
                Iterable events = (Iterable) payload;
                SqliteEventStore store = (SqliteEventStore) eventUploader.eventStore;
                // An empty batch skips the DELETE and just returns null.
                if (events.iterator().hasNext()) {
                    String ids = SqliteEventStore.toIdList(events);
                    String sql = "DELETE FROM events WHERE _id in ".concat(ids);
                    SQLiteDatabase database = store.getDatabase();
                    // The delete runs directly on the database rather than through inTransaction.
                    database.compileStatement(sql).execute();
                }
                return null;
            default:
                EventUploader dropUploader = (EventUploader) owner;
                Map map = (Map) payload;
                // Each entry maps a transport name to a drop count, and each is recorded with
                // reason INVALID_PAYLOD in its own metrics transaction.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    int count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String transportName = (String) entry.getKey();
                    SqliteEventStore metricsStore = (SqliteEventStore) dropUploader.metricsStore;
                    metricsStore.inTransaction(new DroppedEventRecorder(count, transportName, reason));
                }
                return null;
        }
    }

    @Override
    public final Object then(PendingTask task) {
        switch (this.action) {
            case 3:
                Context context = (Context) this.owner;
                Intent intent = (Intent) this.payload;
                // A restart happens only on a newer platform when the task result is 402; the
                // result is unboxed, so a null result throws NullPointerException.
                if (AppFileUtils.isNewPlatform() && ((Integer) task.getResult()).intValue() == 402) {
                    // Starts the service again with the same intent and chains a continuation, so
                    // the caller receives the new task instead of the failed one.
                    return ServiceStarter.start(context, intent).continueWith(new TaskExecutor(2), new IntListener(20));
                }
                // Otherwise the original task passes through unchanged.
                return task;
            default:
                RequestRegistry requestRegistry = (RequestRegistry) this.owner;
                String key = (String) this.payload;
                synchronized (requestRegistry) {
                    // Removes the key under the registry's lock, so a later request with the same
                    // key is no longer seen as pending.
                    requestRegistry.pending.remove(key);
                }
                return task;
        }
    }

    @Override
    public final void onComplete(PendingTask task) {
        // The task's result is ignored; only the intent is passed back to the service.
        IntentServiceBase service = (IntentServiceBase) this.owner;
        Intent intent = (Intent) this.payload;
        service.onTaskDone(intent);
    }

    /**
     * The constructor takes owner first and action second, an order that differs from the field
     * order.
     */
    public MultiTaskWork(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }
}
