/*
 * Abstract RecyclerView holder built from a data binding; subclasses supply position binding,
 * favorite state and progress.
 */
package adapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each holder is its own click listener, so subclasses must bind by position and handle clicks.
 */
public abstract class BaseSkinViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseSkinViewHolder(ViewDataBinding binding) {
        // Only the binding's root view is passed up as the item view; the binding itself is not
        // kept here.
        super(binding.getRoot());
    }

    public abstract void bindPosition(int position);

    public abstract void setFavorite(final boolean favorite);

    public abstract void setProgress(int progressPercent);

}
