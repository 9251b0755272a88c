package adapters;

import android.view.View;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSkinAdapter extends RecyclerView.Adapter<SkinViewHolder> implements View.OnLongClickListener {

    public ExecutorService executor;
    public final HashSet pendingIds = new HashSet<>();

    /**
     * Replaces a missing or shut-down executor with a new single-thread one, so tasks submitted
     * later still run one at a time in order.
     */
    public final void ensureExecutor() {
        if (this.executor == null || this.executor.isShutdown())
            this.executor = Executors.newSingleThreadExecutor();
    }
}
