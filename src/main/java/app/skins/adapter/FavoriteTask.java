/*
 * Runs one favorite toggle for a skin and then schedules a row refresh. When liked is true it
 * calls updateFavorite. Otherwise, while App.selectedItems holds no true entry for the skin's int
 * id, it reports the favorite, records the id and raises the skin's count, and then calls
 * saveFavorite. The grid adapter case also queues a RepositoryTask on Room's transaction executor.
 * Each case ends by posting a FavoriteNotifier with the same position and liked flag to that
 * adapter's handler.
 */
package app.skins.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;

import parsing.ContextCache;
import dao.SkinRepository;
import androidx.room.RoomDatabase;
import java.util.concurrent.Executor;
import adapters.BaseSkinAdapter;
import app.skins.pick.GaldeTorAdapter;
import tasks.RepositoryTask;
import util.future.SettableResult;

/**
 * Applies one like or unlike for a skin, then asks the adapter to redraw the row at position. kind
 * 0 expects a SkinAdapter target, 1 the grid SkinAdapter, and any other value a GaldeTorAdapter. A
 * target of the wrong type throws ClassCastException.
 */
public final class FavoriteTask implements Runnable {
    public final BaseSkinAdapter target;
    /**
     * Chooses the branch: true takes the updateFavorite call, false the counting and saveFavorite
     * path.
     */
    public final boolean liked;
    public final Skin skin;
    /**
     * Captured when the task is built and passed unchanged to FavoriteNotifier, whatever has
     * happened to the list since.
     */
    public final int position;
    // Selects which adapter type the target is cast to.
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SkinAdapter adapter = (SkinAdapter) this.target;
                if (liked) {
                    App.favoritesDb.updateFavorite(skin, 1);
                } else {
                    // The selectedItems entry gates the report, so a skin id is reported and its
                    // count raised at most once while that entry stays true.
                    boolean counted = App.selectedItems.get(skin.getIntId());
                    if (!counted) {
                        ContextCache.reportFavorite(skin.getId());
                        App.selectedItems.put(skin.getIntId(), true);
                        // The favorite count is held as a numeric string, so "41" becomes "42". A
                        // non-numeric value throws NumberFormatException before saveFavorite runs.
                        skin.setFavorite(String.valueOf(Integer.parseInt(skin.getFavorite()) + 1));
                    }
                    App.favoritesDb.saveFavorite(skin, 1);
                }
                FavoriteNotifier notifier = new FavoriteNotifier(adapter, this.position, liked, 0);
                // The redraw request goes through the adapter's handler instead of touching the
                // adapter from run().
                adapter.handler.post(notifier);
                return;
            case 1:
                app.skin.grid.SkinAdapter skinAdapter = (app.skin.grid.SkinAdapter) this.target;
                if (liked) {
                    App.favoritesDb.updateFavorite(skin, 1);
                } else {
                    boolean counted = App.selectedItems.get(skin.getIntId());
                    if (!counted) {
                        ContextCache.reportFavorite(skin.getId());
                        App.selectedItems.put(skin.getIntId(), true);
                        skin.setFavorite(String.valueOf(Integer.parseInt(skin.getFavorite()) + 1));
                        // Only the grid adapter writes the raised count through its
                        // SkinRepository, by handing a RepositoryTask and a SettableResult to
                        // Room's transaction executor.
                        SkinRepository repo = skinAdapter.skinDao;
                        RoomDatabase database = repo.database;
                        RepositoryTask task = new RepositoryTask(repo, skin, 6);
                        Executor executor = database.getTransactionExecutor();
                        if (executor != null) {
                            SettableResult future = new SettableResult();
                            executor.execute(new androidx.appcompat.widget.j_2(task, future, 6));
                        } else {
                            // A null transaction executor raises Kotlin's
                            // UninitializedPropertyAccessException, so the throw null after it is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                            throw null;
                        }
                    }
                    App.favoritesDb.saveFavorite(skin, 1);
                }
                // The last FavoriteNotifier argument matches this task's kind: 0, 1 or 2.
                FavoriteNotifier notifier2 = new FavoriteNotifier(skinAdapter, this.position, liked, 1);
                skinAdapter.handler.post(notifier2);
                return;
            default:
                GaldeTorAdapter galdeTorAdapter = (GaldeTorAdapter) this.target;
                if (liked) {
                    App.favoritesDb.updateFavorite(skin, 1);
                } else {
                    boolean counted = App.selectedItems.get(skin.getIntId());
                    if (!counted) {
                        ContextCache.reportFavorite(skin.getId());
                        App.selectedItems.put(skin.getIntId(), true);
                        skin.setFavorite(String.valueOf(Integer.parseInt(skin.getFavorite()) + 1));
                    }
                    App.favoritesDb.saveFavorite(skin, 1);
                }
                FavoriteNotifier notifier3 = new FavoriteNotifier(galdeTorAdapter, this.position, liked, 2);
                galdeTorAdapter.handler.post(notifier3);
                return;
        }
    }

    public FavoriteTask(BaseSkinAdapter baseSkinAdapter, boolean liked, Skin skin, int position, int kind) {
        this.kind = kind;
        this.target = baseSkinAdapter;
        this.liked = liked;
        this.skin = skin;
        this.position = position;
    }
}
