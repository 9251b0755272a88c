// Stand-in for the ads SDK's flag set; a initializes it for a context (kept).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class he {
    public static final de O8 = new de("gads:query_info_on_background:enabled", Boolean.FALSE);
    public static final de V8 = new de("gads:lmd_overlay:session_id_disabled", Boolean.FALSE);
    public static Context context;

    public static void a(Context context) {
        he.context = context.getApplicationContext();
    }
}
