package app.skins.adapter;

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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseSkinAdapter;
import adapters.OnSkinActionListener;
import app.binding.ActionItemBinding;
import app.binding.ItemInfoBinding;
import app.binding.LineRowBaseBinding;
import app.binding.NativeAdItemBaseBinding;
import app.payload.FavoritePayload;
import app.recyclerview.ScaledBlurTransform;

/**
 * List of the favourite skins. The view type is the layout mode: 0 plain, 1 stats, 2 3D, 3 3D with
 * stats.
 */
public final class SkinAdapter extends BaseSkinAdapter {

    public final Activity context;
    public final BmSurfaceView loader;
    public final OnSkinActionListener listener;
    public final SkinsCallback callback = new SkinsCallback(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RequestManager requestManager;
    public final ScaledBlurTransform placeholder = new ScaledBlurTransform();
    public ArrayList<Skin> items = new ArrayList<>();
    public final Drawable defaultDrawable;
    public final Drawable selectedDrawable;
    public final Drawable defaultBackground;
    public final Drawable selectedBackground;
    public final Drawable iconDrawable;
    public final Drawable badgeDrawable;
    public boolean showStats;
    public boolean show3d;
    public int mode;

    public SkinAdapter(Activity context, BmSurfaceView loader, OnSkinActionListener listener) {
        this.context = context;
        this.loader = loader;
        this.listener = listener;
        this.requestManager = Glide.with(context);
        this.defaultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_border_white_24dp);
        this.selectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_white_24dp);
        this.defaultBackground = new ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary));
        this.selectedBackground = new ColorDrawable(ContextCompat.getColor(context, R.color.colorAccent));
        this.iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_play_white_24dp);
        this.badgeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_white_24dp);
        ensureExecutor();
    }

    /** Rebinds every row, with payload passed on to onBindViewHolder. */
    public final void refresh(Object payload) {
        notifyItemRangeChanged(0, getItemCount(), payload);
    }

    /** A tap on the favourite frame toggles the favourite; any other tap opens the skin. */
    public final void onItemClick(int position, View view, boolean selected) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (view.getId() == R.id.frame) {
            App.executor.execute(new FavoriteTask(this, selected, items.get(position), position, 0));
        } else {
            listener.onSkinAction(position, items.get(position), selected);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        RecyclerView.ViewHolder holder = view.getParent() instanceof RecyclerView ? ((RecyclerView) view.getParent()).getChildViewHolder(view) : null;
        int position = holder == null ? RecyclerView.NO_POSITION : holder.getBindingAdapterPosition();
        if (position < 0 || position >= items.size()) {
            return false;
        }
        App.executor.execute(new FavoriteTask(this, ((SkinViewHolder) holder).selected, items.get(position), position, 0));
        return true;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return mode;
    }

    @NonNull
    @Override
    public final adapters.SkinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new SkinViewHolder(callback, (LineRowBaseBinding) DataBindingUtil.inflate(inflater, R.layout.rv_skin_item, parent, false));
            case 1:
                return new SkinViewHolder(callback, (NativeAdItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.rv_skin_item_stat, parent, false));
            case 2:
                return new SkinViewHolder(callback, (ActionItemBinding) DataBindingUtil.inflate(inflater, R.layout.rv_3d_skin_item, parent, false));
            default:
                return new SkinViewHolder(callback, (ItemInfoBinding) DataBindingUtil.inflate(inflater, R.layout.rv_3d_skin_item_stat, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull adapters.SkinViewHolder holder, int position) {
        holder.bindPosition(position);
    }

    /** A favourite payload only redraws the heart; anything else binds the row anew. */
    @Override
    public final void onBindViewHolder(@NonNull adapters.SkinViewHolder holder, int position, @NonNull List<Object> payloads) {
        Object payload = payloads.isEmpty() ? null : payloads.get(payloads.size() - 1);
        if (payload instanceof FavoritePayload) {
            holder.setSelectedState(((FavoritePayload) payload).favorite);
        } else {
            holder.bindPosition(position);
        }
    }
}
