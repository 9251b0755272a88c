package app.internal;

import android.os.Parcel;

import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.ads.x9_2;

public abstract class AdInspectorClosedListenerStub extends w9 implements AdInspectorClosedListener {
    public AdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    /**
     * Only transaction code 1 is handled. It reads the error and writes a no-exception reply. Any
     * other code returns false and is not consumed here.
     */
    @Override
    public final boolean O3(int i, Parcel parcel, Parcel reply) {
        if (i == 1) {
            AdErrorParcel error = (AdErrorParcel) x9_2.a(parcel, AdErrorParcel.CREATOR);
            x9_2.b(parcel);
            onAdInspectorClosed(error);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
