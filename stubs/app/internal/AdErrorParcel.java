// Stand-in for the ads SDK's AdError parcel (code and message).
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.MixedParcelHelpers;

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
        int header = MixedParcelHelpers.beginObjectHeader(parcel, 20293);
        MixedParcelHelpers.writeInt(parcel, 1, code);
        MixedParcelHelpers.writeString(parcel, 2, message);
        MixedParcelHelpers.finishObjectHeader(parcel, header);
    }
}
