// Stand-in for the audience-network WrappedParcelable (ads SDK, not rebuilt); only a_2's creator builds it.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public final class WrappedParcelable {
    public WrappedParcelable(Parcel parcel) {
    }
}
