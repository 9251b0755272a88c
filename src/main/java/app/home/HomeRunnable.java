/*
 * Main-thread task whose kind picks a step: 0 shows the progress bar (posted 500 ms ahead by
 * loadData), 2 requests a layout of the fast scroll bar, and 1 or any other value refreshes the
 * adapter with a null argument.
 */
package app.home;

import android.view.View;

public final class HomeRunnable implements Runnable {

    public final BaseHomeFragment home;
    public final int kind;

    public HomeRunnable(BaseHomeFragment home, int kind) {
        this.kind = kind;
        this.home = home;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:

                if (home.progressBar != null)
                    home.progressBar.setVisibility(View.VISIBLE);
                break;
            case 1:

                home.skinAdapter.refresh(null);
                break;
            case 2:

                home.fastScrollBar.requestLayout();
                break;
            default:

                home.skinAdapter.refresh(null);
        }
    }
}
