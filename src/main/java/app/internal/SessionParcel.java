/*
 * Packs a session's id, sequence, label and timestamp into a Parcel as a safe-parcel object, each
 * under a fixed field id from 1 to 4. CREATOR, a ParcelCreator built with 9, reads the object
 * back. All fields are final and are set once by the constructor.
 */
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.MixedParcelHelpers;

public final class SessionParcel extends parcelables.SafeParcelBase {
    public static final Parcelable.Creator<SessionParcel> CREATOR = new ParcelCreator(9);
    public final String label;
    public final int sequence;
    public final int sessionId;
    public final long timestamp;

    /**
     * The timestamp comes before label in the arguments, but on the wire label is written as id 3
     * and the timestamp as id 4.
     */
    public SessionParcel(int sessionId, int sequence, long timestamp, String label) {
        this.sessionId = sessionId;
        this.sequence = sequence;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write sits between beginObjectHeader and finishObjectHeader, which share the header.
        int header = MixedParcelHelpers.beginObjectHeader(parcel, 20293);
        MixedParcelHelpers.writeInt(parcel, 1, this.sessionId);
        MixedParcelHelpers.writeInt(parcel, 2, this.sequence);
        MixedParcelHelpers.writeString(parcel, 3, this.label);
        MixedParcelHelpers.writeLong(parcel, 4, this.timestamp);
        MixedParcelHelpers.finishObjectHeader(parcel, header);
    }
}
