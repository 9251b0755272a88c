// Stand-in for the ads SDK's client-side flag set.
package com.google.android.gms.internal.ads;

public final class gf {
    public static final de j = new de("gads:query_info:background_enabled", Boolean.FALSE);
}
