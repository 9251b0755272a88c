// Stand-in for the ads SDK's parcel creators (R8 merged, by kind): 9 reads a SessionParcel, 10 an
// AdRequestParcel, 11 an AdErrorParcel from the (id, size, data) blocks their writeToParcel writes.
package app.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Field types by id: I int, J long, S String, P AdErrorParcel, B Bundle.
        String types = kind == 9 ? "-IISJ" : kind == 10 ? "-SJPBSSSS" : "-IS";
        Object[] fields = new Object[types.length()];
        // The object header is skipped unchecked; SafeParcelReader.validateObjectHeader throws on
        // a wrong header id.
        in.readInt();
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int next = in.readInt() + in.dataPosition();
            if (id > 0 && id < fields.length) {
                char type = types.charAt(id);
                fields[id] = type == 'I' ? in.readInt() : type == 'J' ? in.readLong() : type == 'S' ? in.readString()
                        : type == 'B' ? in.readBundle(getClass().getClassLoader()) : AdErrorParcel.CREATOR.createFromParcel(in);
            }
            in.setDataPosition(next);
        }
        if (kind == 9) {
            return new SessionParcel((Integer) fields[1], (Integer) fields[2], (Long) fields[4], (String) fields[3]);
        }
        if (kind == 10) {
            return new AdRequestParcel((String) fields[1], (Long) fields[2], (AdErrorParcel) fields[3], (Bundle) fields[4],
                    (String) fields[5], (String) fields[6], (String) fields[7], (String) fields[8]);
        }
        // A missing code stays null and fails unboxing; the SDK's generated creators default it to
        // 0.
        return new AdErrorParcel((Integer) fields[1], (String) fields[2]);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 9 ? new SessionParcel[size] : kind == 10 ? new AdRequestParcel[size] : new AdErrorParcel[size];
    }
}
