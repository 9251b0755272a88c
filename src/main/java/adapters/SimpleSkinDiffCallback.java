package adapters;

import com.welrator.camouflageskins.models.Skin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

/** See {@link #newList} for new data */
public final class SimpleSkinDiffCallback extends DiffUtil.Callback {

    /** New data */
    public final List<Skin> newList;
    /** Old data */
    public final List<Skin> oldList;

    /**
     * The lists are kept as given, not copied. Neither may hold null elements, since comparisons
     * call methods on each element.
     */
    public SimpleSkinDiffCallback(final ArrayList<Skin> oldList, final List<Skin> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    // Old list size
    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    // New list size
    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    // Whether both positions hold the same skin
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final Skin oldSkin = oldList.get(oldItemPosition), newSkin = newList.get(newItemPosition);
        // Uses Objects.equals, so two skins that both have a null id count as the same item.
        return Objects.equals(oldSkin.getId(), newSkin.getId());
    }

    // Change payload
    @Override
    public final Boolean getChangePayload(int oldItemPosition, int newItemPosition) {
        // Always returns true, whatever the two positions hold.
        return true;
    }

    // Whether both skins have equal contents
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Relies on Skin.equals, so the result is only as strict as that method.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
