/*
 * Shows the favourite skins as a SkinListAdapter of kind 0, the value FavoriteTask and
 * FavoriteNotifier use to cast back to this class. It adds only the layout switch and a
 * three-argument click entry. List storage, counting and long presses come from SkinListAdapter.
 */
package app.skins.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

import adapters.BaseSkinViewHolder;
import adapters.OnSkinActionListener;
import app.binding.ActionItemBinding;
import app.binding.ItemInfoBinding;
import app.binding.LineRowBaseBinding;
import app.binding.NativeAdItemBaseBinding;

/**
 * List of the favourite skins. The view type is the layout mode: 0 plain, 1 stats, 2 3D, 3 3D with
 * stats.
 */
public final class SkinAdapter extends SkinListAdapter {

    /**
     * Returned as the view type of every row; rows already created keep their old layout until
     * they are rebound.
     */
    public int layoutMode;

    public SkinAdapter(Activity context, BmSurfaceView loader, OnSkinActionListener listener) {
        // 0 is the kind that FavoriteNotifier's first branch casts to this class.
        super(context, loader, listener, 0);
    }

    /** A tap on the favourite frame toggles the favourite; any other tap opens the skin. */
    public final void onItemClick(int position, View view, boolean favorite) {
        // favorite is passed twice: it is the current state handed to FavoriteTask on a frame tap,
        // and the flag handed to the listener on any other tap.
        onItemClick(position, view, favorite, favorite);
    }

    @Override
    public final int getItemViewType(int position) {
        return layoutMode;
    }

    @NonNull
    @Override
    public final BaseSkinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Creates SkinViewHolder rows, not the grid's SkinHolder; any view type above 2 uses the
        // 3D-with-stats layout.
        switch (viewType) {
            case 0:
                return new SkinViewHolder(host, (LineRowBaseBinding) inflate(parent, R.layout.rv_skin_item));
            case 1:
                return new SkinViewHolder(host, (NativeAdItemBaseBinding) inflate(parent, R.layout.rv_skin_item_stat));
            case 2:
                return new SkinViewHolder(host, (ActionItemBinding) inflate(parent, R.layout.rv_3d_skin_item));
            default:
                return new SkinViewHolder(host, (ItemInfoBinding) inflate(parent, R.layout.rv_3d_skin_item_stat));
        }
    }
}
