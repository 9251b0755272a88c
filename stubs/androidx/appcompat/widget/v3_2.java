// Stands in for the shrunk shared Parcelable creator; kind 10 creates app.state.SavedState.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;

/**
 * Every kind builds app.state.SavedState here, while the merged creator picks its class by kind.
 */
public final class v3_2 implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int a;

    public v3_2(int kind) {
        this.a = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SavedState(parcel, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
