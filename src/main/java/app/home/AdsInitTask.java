/*
 * Applies the ad request configuration built from the stored user age, then starts ads on the
 * target activity. Kind 0 casts the target to MainActivity, and any other kind casts it to
 * PickSkinActivity.
 */
package app.home;

import com.google.android.gms.ads.MobileAds;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.activity_pick.PickSkinActivity;

import app.callbacks.Callback;
import app.consent.AppFileUtils;
import androidx.appcompat.app.AppCompatActivity;

public final class AdsInitTask implements Callback {

    public final int kind;
    public final AppCompatActivity target;

    @Override public final void run() {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity)target;
                // The configuration is set before startAds is called, so it is already in place
                // when that call runs.
                MobileAds.setRequestConfiguration(AppFileUtils.adConfigForAge(App.userAge));
                mainActivity.startAds();
                break;
            default:
                PickSkinActivity pickActivity = (PickSkinActivity)target;
                MobileAds.setRequestConfiguration(AppFileUtils.adConfigForAge(App.userAge));
                pickActivity.startAds();
        }
    }

    public AdsInitTask(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
