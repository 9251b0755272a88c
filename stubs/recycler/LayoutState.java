// Stand-in for a library's saved state as R8 renamed it; only android.support.v4.media.ParcelableCreator's merged creator builds it, and nothing here writes one.
package recycler;

import android.os.Parcel;

public final class LayoutState {
    public LayoutState(Parcel parcel) {
    }
}
