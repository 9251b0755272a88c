package app.payload;

/**
 * Row payload that only changes the favourite mark; favorite is the new state.
 */
public final class FavoritePayload {
    public final boolean favorite;

    public FavoritePayload(boolean favorite) {
        this.favorite = favorite;
    }
}
