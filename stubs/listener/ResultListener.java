// Stands in for SwipeRefreshLayout.OnRefreshListener under its shrunk member name: run is onRefresh.
package listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface ResultListener extends SwipeRefreshLayout.OnRefreshListener {
    void run();

    @Override
    default void onRefresh() {
        run();
    }
}
