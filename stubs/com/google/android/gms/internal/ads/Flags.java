// Stand-in for the ads SDK's flag set; initialize sets it up for a context (kept).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Flags {
    public static final Flag QUERY_INFO_ON_BACKGROUND_ENABLED = new Flag("gads:query_info_on_background:enabled", Boolean.FALSE);
    public static final Flag OVERLAY_SESSION_ID_DISABLED = new Flag("gads:lmd_overlay:session_id_disabled", Boolean.FALSE);
    public static Context context;

    public static void initialize(Context context) {
        Flags.context = context.getApplicationContext();
    }
}
