// Stands in for the shrunk FragmentState: wraps the served one read from a parcel.
package androidx.fragment.app;

import android.os.Parcel;

public final class v0_2 {
    public final FragmentState a;

    public v0_2(Parcel parcel) {
        this.a = new FragmentState(parcel);
    }
}
