// Stands in for an R8-merged holder of static helpers: i is HandlerCompat.createAsync, k the
// default SharedPreferences of a context.
package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.os.HandlerCompat;

public final class c_2 {

    public static Handler i(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }

    public static SharedPreferences k(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
