/*
 * Carries one ad request's fields across a Parcel as a safe-parcel object. writeToParcel writes
 * each field under a fixed numeric id from 1 to 8, between an object header that is opened before
 * them and closed after them. CREATOR, a ParcelCreator built with 10, reads the object back.
 * adResponse and timestamp are the only non-final fields, so only they can change after
 * construction.
 */
package app.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.MixedParcelHelpers;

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
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each id from 1 to 8 is used exactly once, and the header value returned here must reach
        // finishObjectHeader after the last field has been written.
        int header = MixedParcelHelpers.beginObjectHeader(parcel, 20293);
        MixedParcelHelpers.writeString(parcel, 1, this.requestId);
        MixedParcelHelpers.writeLong(parcel, 2, this.timestamp);
        // The write flags are passed on to the nested parcelable.
        MixedParcelHelpers.writeParcelable(parcel, 3, this.adResponse, flags);
        MixedParcelHelpers.writeBundle(parcel, 4, this.extras);
        MixedParcelHelpers.writeString(parcel, 5, this.packageName);
        MixedParcelHelpers.writeString(parcel, 6, this.appVersion);
        MixedParcelHelpers.writeString(parcel, 7, this.locale);
        MixedParcelHelpers.writeString(parcel, 8, this.mediationTag);
        MixedParcelHelpers.finishObjectHeader(parcel, header);
    }
}
