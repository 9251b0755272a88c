/*
 * Compares two sparse arrays of skin slots for DiffUtil, resolving each slot to a Skin by id. The
 * id map is built in the constructor from a synchronous read of the whole skinsData table, so
 * construction blocks the calling thread. Positions run from zero up to the sizes passed in, and a
 * position with no entry counts as an empty slot. Item identity, content equality and the change
 * payload are all decided from these resolved skins.
 */
package adapters;

import android.database.Cursor;
import android.util.SparseArray;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.models.SkinSlot;
import com.welrator.camouflageskins.models.SerializableSkinArray;

import dao.SkinRepository;

import java.util.ArrayList;
import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Computations between skin slots
 */
public final class SkinDiffCallback extends DiffUtil.Callback {

    /**
     * Raw sparse arrays keyed by list position; each value is cast to SkinSlot when it is
     * compared.
     */
    public final SparseArray oldItems, newItems;
    /**
     * Keyed by each stored skin's getIntId; a later row with the same int id replaces the earlier
     * one.
     */
    public final SparseArray<Skin> itemsById;
    /**
     * Passed in rather than taken from the arrays, since a sparse array's size counts only the
     * filled positions.
     */
    public final int oldSize, newSize;

    public SkinDiffCallback(int oldSize, int newSize, final SerializableSkinArray oldItems, final SparseArray<SkinSlot> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.oldSize = oldSize;
        this.newSize = newSize;
        // Load every stored skin so slots can be resolved by id
        final SkinRepository skinsDao = App.database.getSkinsDataDao();
        // Takes no bind arguments; the query object comes from Room's pool and goes back to it
        // through release in the finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM skinsData", 0);
        final RoomDatabase roomDatabase = skinsDao.database;
        // Throws if the current thread is inside a suspending transaction, before any query runs.
        roomDatabase.assertNotSuspendingTransaction();
        // Without a copy or a cancellation signal, rows are read straight from the database
        // cursor.
        final Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        final ArrayList<Skin> skins;
        try {
            // A missing column throws here, before any row is read, and the finally block still
            // closes the cursor and releases the query.
            final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int videoAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoAd");
            final int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            final int imgModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgModel");
            final int imgPreviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgPreview");
            final int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int uploadsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploads");
            final int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            skins = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Skin skin = new Skin();
                // Time is read as a plain int; every other column maps SQL NULL to a null field.
                skin.setTime(cursor.getInt(timeIndex));
                skin.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                skin.setVideoAd(cursor.isNull(videoAdIndex) ? null : cursor.getString(videoAdIndex));
                skin.setModel(cursor.isNull(modelIndex) ? null : cursor.getString(modelIndex));
                skin.setImgModel(cursor.isNull(imgModelIndex) ? null : cursor.getString(imgModelIndex));
                skin.setImgPreview(cursor.isNull(imgPreviewIndex) ? null : cursor.getString(imgPreviewIndex));
                skin.setViews(cursor.isNull(viewsIndex) ? null : cursor.getString(viewsIndex));
                skin.setUploads(cursor.isNull(uploadsIndex) ? null : cursor.getString(uploadsIndex));
                skin.setFavorite(cursor.isNull(favoriteIndex) ? null : cursor.getString(favoriteIndex));
                skins.add(skin);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Built after the cursor is closed, so no database resources are held while indexing.
        this.itemsById = new SparseArray<>();
        for (final Skin skin : skins) {
            // Append is cheapest when keys arrive in ascending order; otherwise it falls back to
            // an ordinary put.
            this.itemsById.append(skin.getIntId(), skin);
        }
    }

    // New list size
    @Override
    public final int getNewListSize() {
        return newSize;
    }

    // Old list size
    @Override
    public final int getOldListSize() {
        return oldSize;
    }

    // Whether both positions hold the same skin
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A position with no entry yields null.
        final SkinSlot oldItem = (SkinSlot) this.oldItems.get(oldItemPosition);
        final SkinSlot newItem = (SkinSlot) this.newItems.get(newItemPosition);
        // Only two resolved skins with different ids count as different items; an empty slot on
        // either side, or an id missing from the table, matches anything.
        if (oldItem != null && newItem != null) {
            final Skin oldSkin = this.itemsById.get(oldItem.id), newSkin = this.itemsById.get(newItem.id);
            if (oldSkin == null && newSkin == null) {
                return true;
            } else if (oldSkin == null || newSkin == null) {
                return true;
            } else {
                return Objects.equals(oldSkin.getId(), newSkin.getId());
            }
        } else {
            return true;
        }
    }

    // Contents count as unchanged only when both slots are empty
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Every pair with at least one filled slot is therefore reported as changed and goes on to
        // getChangePayload.
        return this.oldItems.get(oldItemPosition) == null && this.newItems.get(newItemPosition) == null;
    }

    // Change payload
    @Override
    public final Boolean getChangePayload(int oldItemPosition, int newItemPosition) {
        final SkinSlot oldItem = (SkinSlot) this.oldItems.get(oldItemPosition);
        final Skin oldSkin = oldItem != null ? this.itemsById.get(oldItem.id) : null;
        final SkinSlot newItem = (SkinSlot) this.newItems.get(newItemPosition);
        final Skin newSkin = newItem != null ? this.itemsById.get(newItem.id) : null;
        // Both unresolved gives null and both resolved but unequal gives null, so RecyclerView
        // does a full rebind; equal skins give true; exactly one resolved gives true. For example,
        // a filled slot whose skin has left the table, compared with a filled slot whose skin is
        // stored, returns true.
        if (oldSkin == null && newSkin == null) {
            return null;
        } else if (oldSkin != null && newSkin != null) {
            if (oldSkin.equals(newSkin)) {
                return true;
            } else {
                return null;
            }
        } else {
            return true;
        }
    }
}
