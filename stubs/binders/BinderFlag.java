// Stand-in for a Play services safe-parcelable of a flag and a binder, as a_2 reads it.
package binders;

import android.os.IBinder;

public final class BinderFlag {
    public final boolean flag;
    public final IBinder binder;

    public BinderFlag(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }
}
