// Stands in for the shrunk Toolbar.SavedState: the served one.
package androidx.appcompat.widget;

import android.os.Parcel;

public final class m_2 extends Toolbar.SavedState {
    public m_2(Parcel parcel) {
        super(parcel);
    }
}
