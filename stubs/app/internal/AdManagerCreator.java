// Stand-in for the ads SDK's local ad manager creator: there is no ad service, so it makes a
// no-op ad manager.
package app.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.BaseAdapterCreator;

public final class AdManagerCreator {
    public Object create(Context context, AdConfig adConfig, String adUnitId, BaseAdapterCreator options, int type) {
        return new NoOpAdManager();
    }
}
