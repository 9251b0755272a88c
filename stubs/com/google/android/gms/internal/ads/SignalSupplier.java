// Stand-in for a shrunk ads SDK supplier of a signal.
package com.google.android.gms.internal.ads;

public interface SignalSupplier {
    BannerSignal getSignal();
}
