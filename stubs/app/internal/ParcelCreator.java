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
        Object[] f = new Object[types.length()];
        in.readInt();
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int next = in.readInt() + in.dataPosition();
            if (id > 0 && id < f.length) {
                char type = types.charAt(id);
                f[id] = type == 'I' ? in.readInt() : type == 'J' ? in.readLong() : type == 'S' ? in.readString()
                        : type == 'B' ? in.readBundle(getClass().getClassLoader()) : AdErrorParcel.CREATOR.createFromParcel(in);
            }
            in.setDataPosition(next);
        }
        if (kind == 9) {
            return new SessionParcel((Integer) f[1], (Integer) f[2], (Long) f[4], (String) f[3]);
        }
        if (kind == 10) {
            return new AdRequestParcel((String) f[1], (Long) f[2], (AdErrorParcel) f[3], (Bundle) f[4], (String) f[5],
                    (String) f[6], (String) f[7], (String) f[8]);
        }
        return new AdErrorParcel((Integer) f[1], (String) f[2]);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 9 ? new SessionParcel[size] : kind == 10 ? new AdRequestParcel[size] : new AdErrorParcel[size];
    }
}
