/*
 * Carries a result receiver binder through a Parcel. Reading resolves the binder to a local object
 * or a proxy, and writing creates a stub backed by this holder the first time it is needed.
 */
package app.dispatch;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultHolder implements Parcelable {
    public ResultBinder resultReceiver;

    public ResultHolder(Parcel in) {
        IBinder binder = in.readStrongBinder();
        ResultBinder receiver;
        if (binder == null) {
            receiver = null;
        } else {
            // queryLocalInterface returns an object only for a binder living in this process;
            // otherwise calls go through a ResultBinderProxy.
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiver = local != null && local instanceof ResultBinder
                    ? (ResultBinder) local
                    : new ResultBinderProxy(binder);
        }
        resultReceiver = receiver;
    }
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Receives a result sent to this holder; does nothing unless overridden.
     * @param resultCode the result code
     * @param resultData the data sent with the result
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Synchronized so two threads writing at once create a single stub; a holder read from a
        // parcel reuses its existing receiver instead.
        synchronized (this) {
            if (resultReceiver == null) {
                resultReceiver = new ResultBinderStub(this);
            }
            dest.writeStrongBinder(resultReceiver.asBinder());
        }
    }

    public static final Creator<ResultHolder> CREATOR = new android.support.v4.media.ParcelableCreator(9);

}
