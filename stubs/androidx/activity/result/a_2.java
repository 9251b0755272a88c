// Stands in for the shrunk ActivityResult (a = result code, b = data), built from the served one.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;

public final class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }

    public a_2(ActivityResult result) {
        this(result.getResultCode(), result.getData());
    }

    public a_2(Parcel parcel) {
        this(ActivityResult.CREATOR.createFromParcel(parcel));
    }
}
