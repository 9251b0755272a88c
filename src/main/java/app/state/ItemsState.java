/*
 * Immutable value that the list view models post to their observers. The public constructors fix
 * its shape: the list form leaves the page fields at 0, null and false, and the page form leaves
 * list null. Both forward to the private constructor, so a reader can tell the shapes apart by
 * which of list and itemsPosMap is set.
 */
package app.state;

import android.util.SparseArray;

import app.skins3.LoadType;

import com.android.volley.VolleyError;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.SkinSlot;

import java.util.List;
import java.util.TreeMap;

/**
 * One result posted by the list view models: either a whole list, or one page of positioned
 * skins with the slots known so far. error is set when the load failed.
 */
public final class ItemsState {
    /**
     * Set only in the whole-list shape, and null there too if the caller passed null.
     */
    public final List<Skin> list;
    public final VolleyError error;
    public final int itemsCount;
    /**
     * Stored as given, not copied, so later changes made by the sender show through this state.
     */
    public final SparseArray<SkinSlot> itemsPosMap;
    public final TreeMap<Integer, Skin> newItemsMap;
    public final LoadType direction;
    /**
     * 0 in the whole-list shape.
     */
    public final int selectedPos;
    public final boolean updateTop;

    public ItemsState(boolean loading, List<Skin> list, VolleyError error) {
        // Page fields take neutral values: itemsCount 0, both maps and direction null, selectedPos
        // 0, updateTop false.
        this(list, error, 0, null, null, null, 0, false);
    }

    public ItemsState(boolean loading, VolleyError error, int itemsCount, SparseArray<SkinSlot> itemsPosMap,
                      TreeMap<Integer, Skin> newItemsMap, LoadType direction, int selectedPos, boolean updateTop) {
        // list is always null here, which marks this as a page result.
        this(null, error, itemsCount, itemsPosMap, newItemsMap, direction, selectedPos, updateTop);
    }

    private ItemsState(List<Skin> list, VolleyError error, int itemsCount, SparseArray<SkinSlot> itemsPosMap,
                       TreeMap<Integer, Skin> newItemsMap, LoadType direction, int selectedPos, boolean updateTop) {
        this.list = list;
        this.error = error;
        this.itemsCount = itemsCount;
        this.itemsPosMap = itemsPosMap;
        this.newItemsMap = newItemsMap;
        this.direction = direction;
        this.selectedPos = selectedPos;
        this.updateTop = updateTop;
    }

    public List<Skin> getList() {
        return list;
    }

    public VolleyError getError() {
        return error;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public SparseArray<SkinSlot> getItemsPosMap() {
        return itemsPosMap;
    }

    public TreeMap<Integer, Skin> getNewItemsMap() {
        return newItemsMap;
    }

    public LoadType getDirection() {
        return direction;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public boolean isUpdateTop() {
        return updateTop;
    }
}
