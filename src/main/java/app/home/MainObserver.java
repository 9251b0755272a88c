/*
 * Observes LiveData values for MainActivity. A kind code fixed at construction decides what each
 * new value updates: a count label, the options menu, the interstitial counter, or the start of
 * consent gathering and ads. The value is cast to Integer or Boolean according to the kind, so
 * each instance must observe LiveData of the matching type.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.ads.AdManager;
import app.util.OrdinalHelper;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.activity_main.MainActivity;

public final class MainObserver implements Observer {

    public final MainActivity activity;
    public final int kind;

    /**
     * Any kind not listed, including out-of-range values, falls to default and writes the skin
     * counter.
     */
    @Override public final void onChanged(Object value) {
        MainActivity main = activity;
        switch (kind) {
            case 6:
                Integer favoritesCount = (Integer)value;
                // String.valueOf receives the Integer as an Object, so a null value shows as the
                // text null.
                main.favoritesCountText.setText(String.valueOf(favoritesCount));
                return;
            default:
                Integer skinCount = (Integer)value;
                main.skinCountText.setText(String.valueOf(skinCount));
                return;
            case 1:
                Boolean showStats = (Boolean)value;
                // The Boolean itself is not consulted; each change just rebuilds the options menu,
                // and kind 2 behaves the same way.
                main.invalidateOptionsMenu();
                return;
            case 4:
                Integer savedCount = (Integer)value;
                // Example: a value of 12 displays as 12/200, and a null value displays as
                // null/200.
                StringBuilder savedLabel = new StringBuilder();
                savedLabel.append(savedCount);
                savedLabel.append("/200");
                String savedText = savedLabel.toString();
                main.savedCountText.setText(savedText);
                return;
            case 5:
                Integer packCount = (Integer)value;
                StringBuilder packLabel = new StringBuilder();
                packLabel.append(packCount);
                packLabel.append("/50");
                String packText = packLabel.toString();
                main.packCountText.setText(packText);
                return;
            case 0:
                Boolean adEvent = (Boolean)value;
                // Any non-null value, true or false, counts toward the interstitial through
                // countAndShowInterstitial, while null is ignored.
                if (adEvent != null) {
                    AdManager adManager = main.adManager;
                    if (adManager != null) {
                        adManager.countAndShowInterstitial();
                    }
                }
                return;
            case 3:
                Boolean ready = (Boolean)value;
                // Unboxing ready throws NullPointerException if the value is null. Work continues
                // only when ready is true and the skins-loaded LiveData already holds a value.
                if (!ready || main.viewModel.getSkinsLoaded().getValue() == null) {
                    return;
                }
                int consentMode = App.consentMode;
                // The consent mode is mapped to an ordinal. Ordinals 1 and 2 both start consent
                // gathering, 3 starts ads directly, and any other ordinal does nothing.
                int ordinal = OrdinalHelper.ordinal(consentMode);
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            main.startAds();
                        }
                    } else {
                        main.gatherConsent();
                    }
                } else {
                    main.gatherConsent();
                }
                return;
            case 2:
                Boolean show3d = (Boolean)value;
                main.invalidateOptionsMenu();
                return;
        }
    }

    public MainObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
