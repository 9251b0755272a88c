// Stand-in for a shrunk ads SDK result receiver: keeps the last result it got.
package com.google.android.gms.internal.ads;

public final class gs {
    public s5_2 last;

    public void c(s5_2 result) {
        last = result;
    }
}
