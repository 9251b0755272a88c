// Stands in for Play services' SafeParcelReader, for the layout com.bumptech.glide.MixedParcelHelpers writes:
// an object is (20293, size, fields), a field is (id, size, data).
package safeparcel;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelReader {
    /** Reads the object header and returns the position where its fields end. */
    public static int readHeader(Parcel parcel) {
        int id = parcel.readInt();
        if (id != 20293) {
            throw new IllegalStateException("Expected object header, got 0x" + Integer.toHexString(id));
        }
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // The size is read but not checked, and the header is ignored; SafeParcelReader throws its
        // ParseException unless a boolean field's size is 4.
        parcel.readInt();
        return parcel.readInt() != 0;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = parcel.readInt();
        return size == 0 ? null : parcel.readStrongBinder();
    }

    public static void skipField(Parcel parcel, int header) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
