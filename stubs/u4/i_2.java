// Stands in for the shrunk ads banner view: the AdView stand-in with a() = destroy() and
// b(request) = loadAd(request).
package u4;

import android.content.Context;

import adcore.LoadRequest;

import com.google.android.gms.ads.AdView;

public final class i_2 extends AdView {

    public i_2(Context context) {
        super(context);
    }

    public final void a() {
        destroy();
    }

    public final void b(LoadRequest request) {
        loadAd(request);
    }
}
