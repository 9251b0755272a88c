/*
 * Binds the native ad layout, whose root is a NativeAdView. There are no variables or observables,
 * so the binding only collects the headline, body, icon, media, rating, advertiser and
 * call-to-action views for the base class. The constructor fills an eight-slot array, stores
 * itself on the root and calls invalidateAll. After that, executeBindings only zeroes the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welrator.camouflageskins.R;

public final class NativeAdBinding extends NativeAdBaseBinding {

    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are the ad views. Slot 0 is the NativeAdView root, which is found without
        // an id entry.
        sViewsWithIds.put(R.id.ad_app_icon, 1);
        sViewsWithIds.put(R.id.ad_media_icon, 2);
        sViewsWithIds.put(R.id.ad_headline, 3);
        sViewsWithIds.put(R.id.ad_stars, 4);
        sViewsWithIds.put(R.id.ad_advertiser, 5);
        sViewsWithIds.put(R.id.ad_body, 6);
        sViewsWithIds.put(R.id.ad_call_to_action, 7);
    }

    public NativeAdBinding(View view) {
        this(view, bindings(view));
    }

    private NativeAdBinding(View view, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: the advertiser (slot
        // 5) comes first and the stars (slot 4) last.
        super(null, view, (TextView) bindings[5],
                (ImageView) bindings[1], (TextView) bindings[6],
                (Button) bindings[7], (TextView) bindings[3],
                (MediaView) bindings[2], (RatingBar) bindings[4]);
        ((NativeAdView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered with updateRegistration.
        return false;
    }
    private static Object[] bindings(View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(null, root, 8,
                null, sViewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
