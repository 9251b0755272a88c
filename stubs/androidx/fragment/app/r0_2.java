// Stands in for the shrunk FragmentManagerState: wraps the served one read from a parcel.
package androidx.fragment.app;

import android.os.Parcel;

public final class r0_2 {
    public final FragmentManagerState a;

    public r0_2(Parcel parcel) {
        this.a = new FragmentManagerState(parcel);
    }
}
