/*
 * Tells one adapter that a row's favourite state changed, through a partial update instead of a
 * full rebind. run casts target according to kind: 0 to the favourites SkinAdapter, 1 to the grid
 * SkinAdapter, anything else to GaldeTorAdapter. It then calls notifyItemChanged with a
 * FavoritePayload, a RecyclerView notification that belongs on the main thread.
 */
package app.skins.adapter;

import app.payload.FavoritePayload;
import adapters.BaseSkinAdapter;
import app.skins.pick.GaldeTorAdapter;

/**
 * Redraws one row with a FavoritePayload after a like or unlike. kind selects the adapter type in
 * the same way as FavoriteTask.
 */
public final class FavoriteNotifier implements Runnable {
    public final BaseSkinAdapter target;
    public final int position;
    public final boolean checked;
    // Selects which adapter type the target is cast to.
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SkinAdapter adapter = (SkinAdapter) this.target;
                // checked is the state before the toggle, so the payload carries its inverse,
                // which is the new state.
                adapter.notifyItemChanged(this.position, new FavoritePayload(!this.checked));
                return;
            case 1:
                app.skin.grid.SkinAdapter skinAdapter = (app.skin.grid.SkinAdapter) this.target;
                skinAdapter.notifyItemChanged(this.position, new FavoritePayload(!this.checked));
                return;
            // Every kind other than 0 and 1, including the 2 that GaldeTorAdapter passes, ends
            // here; a target of another type throws ClassCastException at the cast.
            default:
                GaldeTorAdapter galdeTorAdapter = (GaldeTorAdapter) this.target;
                galdeTorAdapter.notifyItemChanged(this.position, new FavoritePayload(!this.checked));
                return;
        }
    }

    /**
     * checked is the favourite state before the toggle; run sends its inverse.
     */
    public FavoriteNotifier(BaseSkinAdapter baseSkinAdapter, int position, boolean checked, int kind) {
        this.kind = kind;
        this.target = baseSkinAdapter;
        this.position = position;
        this.checked = checked;
    }
}
