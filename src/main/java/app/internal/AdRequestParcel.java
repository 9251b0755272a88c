package app.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.f_2;

/**
 * Field ids 1 to 8 form the wire layout that the reader behind ParcelCreator(10) must match.
 * adResponse and timestamp stay mutable after construction, unlike the other fields.
 */
public final class AdRequestParcel extends parcelables.SafeParcelBase {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ParcelCreator(10);
    public AdErrorParcel adResponse;
    public long timestamp;
    public final Bundle extras;
    public final String requestId;
    public final String packageName;
    public final String locale;
    public final String appVersion;
    public final String mediationTag;

    public AdRequestParcel(String requestId, long timestamp, AdErrorParcel adResponse, Bundle extras, String packageName, String appVersion, String locale, String mediationTag) {
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.adResponse = adResponse;
        this.extras = extras;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.locale = locale;
        this.mediationTag = mediationTag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = f_2.L(parcel, 20293);
        f_2.F(parcel, 1, this.requestId);
        f_2.D(parcel, 2, this.timestamp);
        // The write flags i are passed on to the nested parcelable.
        f_2.E(parcel, 3, this.adResponse, i);
        f_2.z(parcel, 4, this.extras);
        f_2.F(parcel, 5, this.packageName);
        f_2.F(parcel, 6, this.appVersion);
        f_2.F(parcel, 7, this.locale);
        f_2.F(parcel, 8, this.mediationTag);
        f_2.W(parcel, header);
    }
}
