/*
 * Holds skins in an ArrayList indexed by adapter position, so getItemCount is its size and taps
 * read the skin straight from it. Clicks and long presses check the position against the list
 * first. They then either start a FavoriteTask on App.executor with this adapter and its kind, or
 * call the listener.
 */
package app.skins.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

import java.util.ArrayList;

import adapters.BaseSkinAdapter;
import adapters.OnSkinActionListener;

/**
 * What SkinAdapter and GaldeTorAdapter share: rows over a list of skins, their taps and long
 * presses. kind is the one FavoriteTask casts this adapter by.
 */
public abstract class SkinListAdapter extends BaseSkinAdapter {

    /**
     * Built during field initialisation with this, so every row created later shares the one host
     * that points to the concrete subclass.
     */
    public final AdapterHost host = new AdapterHost(this);
    /**
     * Not final, so callers can replace the whole list; RecyclerView learns of any change only
     * through notify calls.
     */
    public ArrayList<Skin> items = new ArrayList<>();
    /**
     * 0 for SkinAdapter and 2 for GaldeTorAdapter; passed to each FavoriteTask so it can cast the
     * adapter back.
     */
    private final int kind;

    protected SkinListAdapter(Activity context, BmSurfaceView loader, OnSkinActionListener listener, int kind) {
        super(context, loader, listener);
        this.kind = kind;
    }

    /**
     * A tap on the favourite frame toggles the favourite; any other tap hands the skin and flag to
     * the listener.
     */
    protected final void onItemClick(int position, View view, boolean favorite, boolean flag) {
        // Rejects stale or bad positions: with 3 skins, a position of 3 or -1 returns without
        // acting.
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (view.getId() == R.id.frame) {
            App.executor.execute(new FavoriteTask(this, favorite, items.get(position), position, kind));
        } else {
            listener.onSkinAction(position, items.get(position), flag);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // A long press brings no position, so it is taken from the view's own holder; a view whose
        // parent is not the RecyclerView gives NO_POSITION, and the press is not consumed.
        RecyclerView.ViewHolder holder = view.getParent() instanceof RecyclerView ? ((RecyclerView) view.getParent()).getChildViewHolder(view) : null;
        int position = holder == null ? RecyclerView.NO_POSITION : holder.getBindingAdapterPosition();
        if (position < 0 || position >= items.size()) {
            return false;
        }
        // The holder is cast to SkinViewHolder to read its current favourite state.
        App.executor.execute(new FavoriteTask(this, ((SkinViewHolder) holder).favorite, items.get(position), position, kind));
        return true;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
