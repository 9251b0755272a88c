// Stand-in for a shrunk ads SDK supplier of a signal.
package com.google.android.gms.internal.ads;

public interface rt0 {
    p01 h_7();
}
