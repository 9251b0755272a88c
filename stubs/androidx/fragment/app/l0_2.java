// Stands in for the shrunk FragmentManager.LaunchedFragmentInfo: the served one.
package androidx.fragment.app;

import android.os.Parcel;

public final class l0_2 extends FragmentManager.LaunchedFragmentInfo {
    public l0_2(Parcel parcel) {
        super(parcel);
    }
}
