/*
 * Finishes binding a grid row once the favourites lookup returns; favorite is the stored entry or
 * null. The callback checks that the holder is still at the position it was made for and sets the
 * favourite flag. It then builds the title from the skin_prefix string and the skin id, and writes
 * the title, plus the counts on the stats layouts, through the binding type that code selects.
 */
package callback;

import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.Skin;

import app.binding.ActionItemBinding;
import app.binding.ItemInfoBinding;
import app.binding.LineRowBaseBinding;
import app.binding.NativeAdItemBaseBinding;
import app.skin.grid.SkinAdapter;
import app.skin.grid.SkinHolder;
import favorite.FavoriteCallback;

/**
 * Receives the favourites lookup of a grid row's skin: marks the row as favourite or not and writes
 * its title, plus the views and favourites counts on the stats layouts. code is the bind task's:
 * 1 ActionItemBinding, 2 ItemInfoBinding, 3 LineRowBaseBinding, 4 NativeAdItemBaseBinding. A row
 * that was bound to another position meanwhile is left alone.
 */
public final class HolderCallback implements FavoriteCallback {
    public final SkinHolder holder;
    public final int position;
    public final int code;

    public HolderCallback(SkinHolder holder, int position, int code) {
        this.holder = holder;
        this.position = position;
        this.code = code;
    }

    @Override
    public final void onFavoriteChanged(Skin favorite) {
        Skin skin = holder.skin;
        // If the row was recycled to another position meanwhile, the result belongs to another
        // skin and is dropped; a row with no skin is skipped too.
        if (holder.position != position || skin == null) {
            return;
        }
        // Any non-null result counts as a favourite; its contents are not read.
        holder.setFavorite(favorite != null);
        // The host value is cast to the grid SkinAdapter to reach its context; the title is the
        // prefix string, a space, then the skin id.
        String title = ((SkinAdapter) holder.host.value).context.getString(R.string.skin_prefix) + " " + skin.getId();
        switch (code) {
            case 1:
                ((ActionItemBinding) holder.binding).setText(title);
                break;
            case 2:
                ItemInfoBinding infoBinding = (ItemInfoBinding) holder.binding;
                infoBinding.setTitle(title);
                infoBinding.setLabel(skin.getViews());
                infoBinding.setDescription(skin.getFavorite());
                break;
            case 3:
                ((LineRowBaseBinding) holder.binding).setTextValue(title);
                break;
            // Any code other than 1, 2 or 3 is treated as the stats binding
            // NativeAdItemBaseBinding.
            default:
                NativeAdItemBaseBinding statsBinding = (NativeAdItemBaseBinding) holder.binding;
                statsBinding.setSubtitle(title);
                statsBinding.setTitle(skin.getViews());
                statsBinding.setBodyText(skin.getFavorite());
                break;
        }
    }
}
