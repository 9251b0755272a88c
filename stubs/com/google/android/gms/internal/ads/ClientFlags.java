// Stand-in for the ads SDK's client-side flag set.
package com.google.android.gms.internal.ads;

public final class ClientFlags {
    public static final Flag QUERY_INFO_BACKGROUND_ENABLED = new Flag("gads:query_info:background_enabled", Boolean.FALSE);
}
