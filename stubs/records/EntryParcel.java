// Stand-in for an ads SDK parcelable R8 renamed; only android.support.v4.media.ParcelableCreator's merged creator builds it.
package records;

import android.os.Parcel;

public final class EntryParcel {
    public EntryParcel(Parcel parcel) {
    }
}
