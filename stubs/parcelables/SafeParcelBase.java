// Stand-in for the Play services AbstractSafeParcelable.
package parcelables;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
