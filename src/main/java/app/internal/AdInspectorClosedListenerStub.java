/*
 * Turns incoming binder transactions into onAdInspectorClosed calls. The interface descriptor goes
 * to BaseStub. dispatchTransaction handles only code 1: it reads an AdErrorParcel, runs
 * Codecs.enforceNoDataAvail, calls the listener and writes an empty success reply; any other code
 * returns false.
 */
package app.internal;

import android.os.Parcel;

import com.google.android.gms.internal.ads.BaseStub;
import com.google.android.gms.internal.ads.Codecs;

public abstract class AdInspectorClosedListenerStub extends BaseStub implements AdInspectorClosedListener {
    public AdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            AdErrorParcel error = (AdErrorParcel) Codecs.createParcelable(parcel, AdErrorParcel.CREATOR);
            Codecs.enforceNoDataAvail(parcel);
            onAdInspectorClosed(error);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
