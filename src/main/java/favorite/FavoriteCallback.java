/*
 * Callback interface that receives a skin whose favorite state has changed.
 */
package favorite;

import com.welrator.camouflageskins.models.Skin;

public interface FavoriteCallback {
    void onFavoriteChanged(Skin skin);
}
