// Stand-in for a library's saved state as R8 renamed it; only android.support.v4.media.ParcelableCreator's merged creator builds it, and nothing here writes one.
package viewstate;

import android.os.Parcel;

public final class ViewStateParcel {
    public ViewStateParcel(Parcel parcel) {
    }
}
