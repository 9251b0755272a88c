/*
 * Task that passes a skin array and a position, together with the fragment's firstVisiblePos as
 * read when the task runs, to the ViewModel's setInitialItemsData.
 */
package app.home;

import com.welrator.camouflageskins.models.SerializableSkinArray;

public final class InitialDataRunnable implements Runnable {

    public final BaseHomeFragment home;
    public final SerializableSkinArray items;
    public final int pos;

    public InitialDataRunnable(BaseHomeFragment home, SerializableSkinArray items, int pos) {
        this.home = home;
        this.items = items;
        this.pos = pos;
    }

    @Override
    public final void run() {
        home.itemsViewModel.setInitialItemsData(this.items, home.firstVisiblePos, this.pos);
    }
}
