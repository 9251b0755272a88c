/*
 * Runnable that the favorites screen posts to its main-thread handler after a display-mode change;
 * whatever kind it carries, running it calls the fragment adapter's refresh with null.
 */
package app.favorites;

public final class DeferredAction implements Runnable {

    public final int kind;
    public final FavoritesFragment fragment;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fragment.adapter.refresh(null);
                break;
            default:
                fragment.adapter.refresh(null);
                break;
        }
    }

    public DeferredAction(FavoritesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
