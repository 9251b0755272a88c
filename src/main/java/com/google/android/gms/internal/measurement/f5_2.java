// The shrunk Kotlin Intrinsics (handed on to kotlin.jvm.internal.Intrinsics) that R8 merged with
// the fast scroll bar's two dp-to-pixel helpers.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class f5_2 {
    public static void e(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void E(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int l(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int m(View view, int dp) {
        return l(dp, view.getContext());
    }
}
