/*
 * Saved view state that carries an extra Bundle after the superclass state: writeToParcel writes
 * the super state and then the bundle, the same order the parcel constructor reads them.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.v3_2;
import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new v3_2(10);

    public Bundle extras;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.extras = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeBundle(this.extras);
    }

    /**
     * Leaves extras null until the caller assigns it.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
