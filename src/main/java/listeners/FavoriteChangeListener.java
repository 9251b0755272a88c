// Receives the skin whose favourite state was read (null when it is not a favourite).
package listeners;

import com.welrator.camouflageskins.models.Skin;

public interface FavoriteChangeListener {
    /**
     * Implementations must accept null, which means not a favourite.
     */
    void onFavoriteChanged(Skin skin);
}
