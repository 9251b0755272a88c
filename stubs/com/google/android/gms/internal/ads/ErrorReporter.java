// Stand-in for the ads SDK's error reporter for a context: report logs an exception.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter {
    public final Context context;

    private ErrorReporter(Context context) {
        this.context = context;
    }

    public static ErrorReporter forContext(Context context) {
        return new ErrorReporter(context);
    }

    public void report(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
