// Stand-in for a shrunk ads SDK signal (the banner request's answer).
package com.google.android.gms.internal.ads;

public final class BannerSignal {
    public final String format;

    public BannerSignal(String format) {
        this.format = format;
    }
}
