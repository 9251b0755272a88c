// Stand-in for a shrunk ads SDK signal (the banner request's answer).
package com.google.android.gms.internal.ads;

public final class p01 {
    public final String format;

    public p01(String format) {
        this.format = format;
    }
}
