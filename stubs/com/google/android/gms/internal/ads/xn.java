// Stand-in for the ads SDK's error reporter for a context: q logs an exception.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class xn {
    public final Context context;

    private xn(Context context) {
        this.context = context;
    }

    public static xn a(Context context) {
        return new xn(context);
    }

    public void q(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
