// A shrunk one-field holder of the fragment library that R8 merged with small
// callbacks: a value holder, a Provider of that value, and the favourites screen's result callback.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ads.AdManager;
import app.favorites.FavoritesFragment;

/**
 * Serves two roles: as a Provider it returns value unchanged, and as a result callback value must
 * be a FavoritesFragment or the cast fails.
 */
public final class ValueHolder implements app.consent.Provider, ActivityResultCallback {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    /** A skin screen opened from the favourites came back: same handling as the home list. */
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        FavoritesFragment fragment = (FavoritesFragment) value;
        // Cancelled results and a fragment that is detached or whose activity is finishing are
        // ignored.
        if (result.getResultCode() != Activity.RESULT_OK || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // Marks that an interstitial should show, then starts the ad loader with the application
        // context so it does not hold the activity.
        fragment.mainViewModel.setShowInterstitial(Boolean.TRUE);
        AdManager.initAdLoader(fragment.getActivity().getApplicationContext());
        Intent data = result.getData();
        if (data != null) {
            // -1 is the default when the screen returned no position, and then nothing is
            // refreshed.
            int adapterPos = data.getIntExtra("adapterPos", -1);
            if (adapterPos != -1) {
                // The TRUE payload asks for a partial rebind of that one row rather than a full
                // redraw.
                fragment.adapter.notifyItemChanged(adapterPos, Boolean.TRUE);
            }
        }
    }
}
