// Stands in for the shrunk IntentSenderRequest: wraps the served one read from a parcel.
package androidx.activity.result;

import android.os.Parcel;

public final class j_2 {
    public final IntentSenderRequest a;

    public j_2(Parcel parcel) {
        this.a = IntentSenderRequest.CREATOR.createFromParcel(parcel);
    }
}
