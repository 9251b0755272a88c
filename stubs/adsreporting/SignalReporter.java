// Stand-in for the ads SDK's signal metrics: a failure is logged, nothing is sent.
package adsreporting;

import android.util.Log;
import android.util.Pair;

public final class SignalReporter {
    public static void reportFailure(Object metricsClient, Object requestInfo, String action, Pair detail) {
        Log.w("Ads", action + " " + detail.first + "=" + detail.second);
    }
}
