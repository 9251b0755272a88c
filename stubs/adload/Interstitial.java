// Stand-in for the ads SDK's InterstitialAd: loads a placeholder; show runs the app's content
// callbacks (shown, reward, dismissed) on the main thread as the SDK does.
package adload;

import android.app.Activity;
import android.content.Context;

import adcore.LoadRequest;
import adcore.RewardListener;
import util.future.AtomicHelper;

public class Interstitial {
    public final String adUnitId;
    public AtomicHelper callback;

    public Interstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        callback.answer(new Interstitial(adUnitId));
    }

    public void setCallback(AtomicHelper callback) {
        this.callback = callback;
    }

    /**
     * Nothing is drawn and the activity goes unused, unlike the real InterstitialAd, which
     * displays a full-screen ad; only the callbacks run.
     */
    public void show(Activity activity) {
        present(callback, null);
    }

    /** A full-screen ad: onFinish is "shown", initialize "dismissed"; a reward comes in between. */
    public static void present(AtomicHelper callback, RewardListener reward) {
        LoadRequest.post(() -> {
            if (callback != null) {
                callback.onFinish();
            }
            if (reward != null) {
                reward.onRewardEarned();
            }
            if (callback != null) {
                callback.initialize();
            }
        });
    }
}
