// Stand-in for a Play services safe-parcelable of a flag and two binders, as a_2 reads it.
package binders;

import android.os.IBinder;

public final class BinderPair {
    public final boolean flag;
    public final IBinder first;
    public final IBinder second;

    public BinderPair(boolean flag, IBinder first, IBinder second) {
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
