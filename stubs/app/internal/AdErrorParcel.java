// Stand-in for the ads SDK's AdError parcel (code and message).
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.f_2;

public final class AdErrorParcel extends parcelables.SafeParcelBase {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new ParcelCreator(11);
    public final int code;
    public final String message;

    public AdErrorParcel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = f_2.L(parcel, 20293);
        f_2.C(parcel, 1, code);
        f_2.F(parcel, 2, message);
        f_2.W(parcel, header);
    }
}
