// Stands in for the shrunk AbsSavedState (customview): the served one, its super state as a.
package a1;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class b_2 extends AbsSavedState {
    public final Parcelable a;

    public b_2(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.a = getSuperState();
    }

    public b_2(Parcelable superState) {
        super(superState);
        this.a = getSuperState();
    }
}
