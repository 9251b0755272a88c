/*
 * Base RecyclerView adapter for skin rows, with the rows themselves supplied by subclasses. The
 * constructor loads the heart, play and badge icons and two colour backgrounds once, creates a
 * Glide request manager and starts a single-thread executor. Binding goes through the holder's
 * bindPosition, except that a FavoritePayload sent through refresh only redraws the heart.
 * Subclasses and holders share state through public fields: the pending id set, the main-thread
 * handler, the blur transform and the showStats/show3d flags.
 */
package adapters;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

import app.payload.FavoritePayload;
import app.recyclerview.ScaledBlurTransform;

public abstract class BaseSkinAdapter extends RecyclerView.Adapter<BaseSkinViewHolder> implements View.OnLongClickListener {

    /**
     * Replaced by ensureExecutor whenever it is null or shut down, so code that shuts it down must
     * call ensureExecutor before submitting more work.
     */
    public ExecutorService executor;
    public final HashSet pendingIds = new HashSet<>();
    public final Activity context;
    public final BmSurfaceView loader;
    public final OnSkinActionListener listener;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RequestManager requestManager;
    public final ScaledBlurTransform previewTransform = new ScaledBlurTransform();
    public final Drawable defaultDrawable;
    public final Drawable selectedDrawable;
    public final Drawable defaultBackground;
    public final Drawable selectedBackground;
    public final Drawable iconDrawable;
    public final Drawable badgeDrawable;
    public boolean showStats;
    public boolean show3d;

    protected BaseSkinAdapter(Activity context, BmSurfaceView loader, OnSkinActionListener listener) {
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
        // Called here so the executor exists before any row is bound.
        ensureExecutor();
    }

    /** Rebinds every row, with payload passed on to onBindViewHolder. */
    public final void refresh(Object payload) {
        // Covers positions 0 to getItemCount()-1, and an empty adapter gives a zero-length range;
        // the payload reaches the three-argument onBindViewHolder.
        notifyItemRangeChanged(0, getItemCount(), payload);
    }

    /** Inflates a row layout's binding into parent, unattached. */
    protected static ViewDataBinding inflate(ViewGroup parent, int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseSkinViewHolder holder, int position) {
        // Final, so a bind without payloads always ends in the holder's bindPosition, the same
        // fallback the payload overload uses.
        holder.bindPosition(position);
    }

    /** A favourite payload only redraws the heart; anything else binds the row anew. */
    @Override
    public void onBindViewHolder(@NonNull BaseSkinViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the last payload counts: with payloads [true, FavoritePayload] only the heart
        // changes, while [FavoritePayload, true] rebinds the whole row.
        Object payload = payloads.isEmpty() ? null : payloads.get(payloads.size() - 1);
        if (payload instanceof FavoritePayload) {
            holder.setFavorite(((FavoritePayload) payload).favorite);
        } else {
            holder.bindPosition(position);
        }
    }

    /**
     * A live executor is kept, so repeated calls create at most one new executor after each
     * shutdown.
     */
    public final void ensureExecutor() {
        if (this.executor == null || this.executor.isShutdown())
            this.executor = Executors.newSingleThreadExecutor();
    }
}
