// Stands in for the shrunk BackStackRecordState: wraps the served one read from a parcel.
package androidx.fragment.app;

import android.os.Parcel;

public final class b_2 {
    public final BackStackRecordState a;

    public b_2(Parcel parcel) {
        this.a = new BackStackRecordState(parcel);
    }
}
