// Stands in for the shrunk AppCompatSpinner.SavedState: the served one.
package androidx.appcompat.widget;

import android.os.Parcel;

public final class v0_2 extends AppCompatSpinner.SavedState {
    public v0_2(Parcel parcel) {
        super(parcel);
    }
}
