/*
 * Attaches an activity's banner view to its banner container the first time its ad reports either
 * an impression or a load. The constructor stores the target activity and a kind code. Both
 * callbacks switch on that code, cast the target to the matching activity type, add that
 * activity's adView to its bannerLayout, and then clear the adView's listener.
 */
package app.home;

import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.activity_pick.PickSkinActivity;
import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;

import app.adevents.AdEventListener;
import app.adevents.AdLoadResult;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds the banner on the first impression or load event; kind 0 means MainActivity, 1
 * PickSkinActivity, and any other kind NorvaTraActivity.
 */
public final class AdListenerAdapter extends AdEventListener {

    /**
     * Selects the cast in both callbacks, so a target whose runtime class does not match the kind
     * makes the cast throw ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity target;

    @Override public final void onAdImpression() {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity)target;
                mainActivity.bannerLayout.addView(mainActivity.adView);
                // The listener is removed right after the view is added, so if the other event
                // arrives later it does not call addView again on a view that already has a
                // parent.
                mainActivity.adView.setAdListener(null);
                return;
            case 1:
                PickSkinActivity pickActivity = (PickSkinActivity)target;
                pickActivity.bannerLayout.addView(pickActivity.adView);
                pickActivity.adView.setAdListener(null);
                return;
            default:
                NorvaTraActivity norvaTraActivity = (NorvaTraActivity)target;
                norvaTraActivity.bannerLayout.addView(norvaTraActivity.adView);
                norvaTraActivity.adView.setAdListener(null);
        }
    }

    /**
     * Same steps as onAdImpression; whichever of the two events comes first does the attaching.
     */
    @Override public final void onAdLoaded(AdLoadResult result) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity)target;
                mainActivity.bannerLayout.addView(mainActivity.adView);
                mainActivity.adView.setAdListener(null);
                return;
            case 1:
                PickSkinActivity pickActivity = (PickSkinActivity)target;
                pickActivity.bannerLayout.addView(pickActivity.adView);
                pickActivity.adView.setAdListener(null);
                return;
            default:
                NorvaTraActivity norvaTraActivity = (NorvaTraActivity)target;
                norvaTraActivity.bannerLayout.addView(norvaTraActivity.adView);
                norvaTraActivity.adView.setAdListener(null);
        }
    }

    public AdListenerAdapter(AppCompatActivity target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
