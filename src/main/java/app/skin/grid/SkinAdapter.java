package app.skin.grid;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.c0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.SerializableSkinArray;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

import java.util.List;

import adapters.BaseSkinAdapter;
import adapters.OnSkinActionListener;
import adapters.SkinViewHolder;
import app.binding.ActionItemBinding;
import app.binding.ItemInfoBinding;
import app.binding.LineRowBaseBinding;
import app.binding.NativeAdItemBaseBinding;
import app.payload.FavoritePayload;
import app.recyclerview.ScaledBlurTransform;
import app.skins.adapter.FavoriteTask;
import dao.SkinRepository;

/**
 * Grid of the home and top pages. items maps adapter positions to the slots of the skins loaded so
 * far; a position without a slot shows a placeholder until its page arrives. The view type is the
 * layout mode: 0 plain, 1 stats, 2 3D, 3 3D with stats.
 */
public final class SkinAdapter extends BaseSkinAdapter {

    public final Activity context;
    public final BmSurfaceView loader;
    public final OnSkinActionListener listener;
    // Rows reach this adapter through host.a
    public final c0_2 host = new c0_2(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RequestManager requestManager;
    public final SkinRepository skinDao;
    public final ScaledBlurTransform placeholder = new ScaledBlurTransform();
    public final SerializableSkinArray items = new SerializableSkinArray();
    // 0 numbers the rows down from totalCount (home), 1 ranks them from the top
    public final int sortMode;
    public final Drawable defaultDrawable;
    public final Drawable selectedDrawable;
    public final Drawable defaultBackground;
    public final Drawable selectedBackground;
    public final Drawable iconDrawable;
    public final Drawable badgeDrawable;
    public int totalCount;
    public boolean showStats;
    public boolean show3d;
    public int layoutMode;
    public RecyclerView recyclerView;

    public SkinAdapter(Activity context, boolean ranked, BmSurfaceView loader, OnSkinActionListener listener) {
        this.context = context;
        this.sortMode = ranked ? 1 : 0;
        this.loader = loader;
        this.listener = listener;
        this.requestManager = Glide.with(context);
        this.skinDao = App.database.getSkinsDataDao();
        this.defaultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_border_white_24dp);
        this.selectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_white_24dp);
        this.defaultBackground = new ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary));
        this.selectedBackground = new ColorDrawable(ContextCompat.getColor(context, R.color.colorAccent));
        this.iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_play_white_24dp);
        this.badgeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_white_24dp);
        ensureExecutor();
    }

    /** A position whose page is known but whose slot is still empty. */
    public final boolean isMissing(int position) {
        return position >= 0 && position < totalCount && items.indexOfKey(position) >= 0 && items.get(position) == null;
    }

    /** Rebinds every row, with payload passed on to onBindViewHolder. */
    public final void refresh(Object payload) {
        notifyItemRangeChanged(0, getItemCount(), payload);
    }

    /** A tap on the favourite frame toggles the favourite; any other tap opens the skin. */
    public final void onItemClick(int position, View view, boolean selected) {
        SkinHolder holder = recyclerView == null ? null : (SkinHolder) recyclerView.findContainingViewHolder(view);
        if (position == RecyclerView.NO_POSITION || holder == null || holder.selectedSkin == null) {
            return;
        }
        if (view.getId() == R.id.frame) {
            App.executor.execute(new FavoriteTask(this, selected, holder.selectedSkin, position, 1));
        } else {
            listener.onSkinAction(position, holder.selectedSkin, selected);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        SkinHolder holder = recyclerView == null ? null : (SkinHolder) recyclerView.findContainingViewHolder(view);
        if (holder == null || holder.selectedSkin == null) {
            return false;
        }
        App.executor.execute(new FavoriteTask(this, holder.selected, holder.selectedSkin, holder.selectedPosition, 1));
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
        return totalCount;
    }

    @Override
    public final int getItemViewType(int position) {
        return layoutMode;
    }

    @NonNull
    @Override
    public final SkinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new SkinHolder(host, (LineRowBaseBinding) DataBindingUtil.inflate(inflater, R.layout.rv_skin_item, parent, false));
            case 1:
                return new SkinHolder(host, (NativeAdItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.rv_skin_item_stat, parent, false));
            case 2:
                return new SkinHolder(host, (ActionItemBinding) DataBindingUtil.inflate(inflater, R.layout.rv_3d_skin_item, parent, false));
            default:
                return new SkinHolder(host, (ItemInfoBinding) DataBindingUtil.inflate(inflater, R.layout.rv_3d_skin_item_stat, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull SkinViewHolder holder, int position) {
        holder.bindPosition(position);
    }

    /**
     * A favourite payload only redraws the heart, a Boolean refreshes the row's skin from the
     * database; anything else binds the row anew.
     */
    @Override
    public final void onBindViewHolder(@NonNull SkinViewHolder holder, int position, @NonNull List<Object> payloads) {
        Object payload = payloads.isEmpty() ? null : payloads.get(payloads.size() - 1);
        if (payload instanceof FavoritePayload) {
            holder.setSelectedState(((FavoritePayload) payload).favorite);
        } else if (payload instanceof Boolean) {
            holder.setProgress(position);
        } else {
            holder.bindPosition(position);
        }
    }
}
