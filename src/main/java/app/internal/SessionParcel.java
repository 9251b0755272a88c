package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.f_2;

/**
 * Field ids 1 to 4 form the wire layout. The reader behind ParcelCreator(9) must use the same ids
 * and types.
 */
public final class SessionParcel extends parcelables.SafeParcelBase {
    public static final Parcelable.Creator<SessionParcel> CREATOR = new ParcelCreator(9);
    public final String label;
    public final int sequence;
    public final int sessionId;
    public final long timestamp;

    public SessionParcel(int sessionId, int sequence, long timestamp, String label) {
        this.sessionId = sessionId;
        this.sequence = sequence;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write sits between L and W, which take the same header value.
        int header = f_2.L(parcel, 20293);
        f_2.C(parcel, 1, this.sessionId);
        f_2.C(parcel, 2, this.sequence);
        f_2.F(parcel, 3, this.label);
        f_2.D(parcel, 4, this.timestamp);
        f_2.W(parcel, header);
    }
}
