/*
 * Adapter of kind 2 over a list of skins; kind 2 reaches FavoriteNotifier's default branch, which
 * casts to this class. Its click entry derives the listener flag from the tapped view. Its rows
 * use the pick layouts chosen by displayMode, and pickMode is fixed at construction.
 */
package app.skins.pick;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

import adapters.BaseSkinViewHolder;
import adapters.OnSkinActionListener;
import app.binding.PreviewItemBinding;
import app.binding.RemovableItemBinding;
import app.binding.SkinDetailBinding;
import app.binding.SkinItemBinding;
import app.skins.adapter.SkinListAdapter;
import app.skins.adapter.SkinViewHolder;

/**
 * List of the saved skins (pick screen) or of the pack's skins. pickMode, true on the pick screen, hides
 * the rows' side buttons. The view type is the layout mode: 0 plain, 1 stats, 2 3D, 3 3D with
 * stats.
 */
public final class GaldeTorAdapter extends SkinListAdapter {

    public final boolean pickMode;
    /**
     * View type of every row, 0 to 3; rows keep their layout until rebound.
     */
    public int displayMode;

    public GaldeTorAdapter(Activity context, boolean pickMode, BmSurfaceView loader, OnSkinActionListener listener) {
        // Kind 2 is the value FavoriteTask and FavoriteNotifier use to recognise this adapter.
        super(context, loader, listener, 2);
        this.pickMode = pickMode;
    }

    /**
     * A tap on the favourite frame toggles the favourite; the frame holding the delete icon asks
     * the listener to remove the skin and any other tap opens it.
     */
    public final void onItemClick(int position, View view, boolean favorite) {
        // The flag is true only when the tapped view is not itself a row (its parent is not the
        // RecyclerView) and has the delIcon view in its subtree, itself included. A tap on the
        // whole row gives false; on the favourite frame the flag is not passed on.
        onItemClick(position, view, favorite, !(view.getParent() instanceof RecyclerView) && view.findViewById(R.id.delIcon) != null);
    }

    @Override
    public final int getItemViewType(int position) {
        return displayMode;
    }

    @NonNull
    @Override
    public final BaseSkinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 1 create RemovableItemBinding and PreviewItemBinding rows, the bindings
        // ImageLoadTarget handles as kinds 4 and 5.
        switch (viewType) {
            case 0:
                return new SkinViewHolder(host, (RemovableItemBinding) inflate(parent, R.layout.rv_pick_item));
            case 1:
                return new SkinViewHolder(host, (PreviewItemBinding) inflate(parent, R.layout.rv_pick_item_stat));
            case 2:
                return new SkinViewHolder(host, (SkinItemBinding) inflate(parent, R.layout.rv_3d_pick_item));
            default:
                return new SkinViewHolder(host, (SkinDetailBinding) inflate(parent, R.layout.rv_3d_pick_item_stat));
        }
    }
}
