/*
 * Backs the home and top grids with a sparse, position-keyed set of skin slots whose row count is
 * totalCount, not the number of loaded slots. Taps and long presses find the row's SkinHolder
 * through the attached RecyclerView, then either start a FavoriteTask with kind 1 on App.executor
 * or call the listener. View creation picks one of four layouts from layoutMode. A Boolean payload
 * sends binding to setProgress instead of the base class.
 */
package app.skin.grid;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.ValueHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.SerializableSkinArray;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

import java.util.List;

import adapters.BaseSkinAdapter;
import adapters.OnSkinActionListener;
import adapters.BaseSkinViewHolder;
import app.binding.ActionItemBinding;
import app.binding.ItemInfoBinding;
import app.binding.LineRowBaseBinding;
import app.binding.NativeAdItemBaseBinding;
import app.skins.adapter.FavoriteTask;
import dao.SkinRepository;

/**
 * Grid of the home and top pages. items maps adapter positions to the slots of the skins loaded so
 * far; a position without a slot shows a placeholder until its page arrives. The view type is the
 * layout mode: 0 plain, 1 stats, 2 3D, 3 3D with stats.
 */
public final class SkinAdapter extends BaseSkinAdapter {

    // Rows reach this adapter through host.value
    public final ValueHolder host = new ValueHolder(this);
    public final SkinRepository skinDao;
    /**
     * Keyed by adapter position: a key may map to null (see isMissing), and a position may also
     * have no key at all.
     */
    public final SerializableSkinArray items = new SerializableSkinArray();
    // 0 numbers the rows down from totalCount (home), 1 ranks them from the top
    public final int sortMode;
    /**
     * Reported by getItemCount, so this many rows show even when only some positions have slots in
     * items.
     */
    public int totalCount;
    /**
     * Returned as the view type of every row, so all rows share one layout; rows already created
     * keep their old layout until RecyclerView asks for view types again.
     */
    public int layoutMode;
    /**
     * Set while attached and null after detach; the click handlers then find no holder and do
     * nothing.
     */
    public RecyclerView recyclerView;

    public SkinAdapter(Activity context, boolean ranked, BmSurfaceView loader, OnSkinActionListener listener) {
        super(context, loader, listener);
        // ranked true gives 1 (ranked from the top), false gives 0.
        this.sortMode = ranked ? 1 : 0;
        this.skinDao = App.database.getSkinsDataDao();
    }

    /** A position whose page is known but whose slot is still empty. */
    public final boolean isMissing(int position) {
        // Example: totalCount 50 and key 7 mapped to null makes isMissing(7) true; a position with
        // no key, a filled key, a negative position or 50 and above gives false.
        return position >= 0 && position < totalCount && items.indexOfKey(position) >= 0 && items.get(position) == null;
    }

    /** A tap on the favourite frame toggles the favourite; any other tap opens the skin. */
    public final void onItemClick(int position, View view, boolean favorite) {
        // The holder comes from the clicked view rather than from position, so the action uses the
        // skin the row shows now.
        SkinHolder holder = recyclerView == null ? null : (SkinHolder) recyclerView.findContainingViewHolder(view);
        // Clicks on a row with no adapter position, with no bound skin, or with skinId 0 are
        // ignored.
        if (position == RecyclerView.NO_POSITION || holder == null || holder.skin == null || holder.skinId == 0) {
            return;
        }
        if (view.getId() == R.id.frame) {
            // Kind 1 is the value by which FavoriteTask and FavoriteNotifier cast the adapter back
            // to this grid class.
            App.executor.execute(new FavoriteTask(this, favorite, holder.skin, position, 1));
        } else {
            listener.onSkinAction(position, holder.skin, favorite);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        SkinHolder holder = recyclerView == null ? null : (SkinHolder) recyclerView.findContainingViewHolder(view);
        if (holder == null || holder.skin == null || holder.skinId == 0) {
            return false;
        }
        // Unlike onItemClick, both the favourite state and the position are read from the holder,
        // not passed in.
        App.executor.execute(new FavoriteTask(this, holder.favorite, holder.skin, holder.position, 1));
        return true;
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public final int getItemCount() {
        // Includes positions whose slots have not loaded yet, so it can be larger than
        // items.size().
        return totalCount;
    }

    @Override
    public final int getItemViewType(int position) {
        return layoutMode;
    }

    @NonNull
    @Override
    public final BaseSkinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is layoutMode; any value other than 0, 1 or 2 falls through to the
        // 3D-with-stats layout.
        switch (viewType) {
            case 0:
                return new SkinHolder(host, (LineRowBaseBinding) inflate(parent, R.layout.rv_skin_item));
            case 1:
                return new SkinHolder(host, (NativeAdItemBaseBinding) inflate(parent, R.layout.rv_skin_item_stat));
            case 2:
                return new SkinHolder(host, (ActionItemBinding) inflate(parent, R.layout.rv_3d_skin_item));
            default:
                return new SkinHolder(host, (ItemInfoBinding) inflate(parent, R.layout.rv_3d_skin_item_stat));
        }
    }

    /** A Boolean payload refreshes the row's skin from the database; the rest as in the base. */
    @Override
    public final void onBindViewHolder(@NonNull BaseSkinViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the last payload is checked. If it is a Boolean, setProgress handles the row and
        // any earlier payloads are skipped; otherwise the base class binds with every payload, a
        // FavoritePayload included.
        if (!payloads.isEmpty() && payloads.get(payloads.size() - 1) instanceof Boolean) {
            holder.setProgress(position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
