// The fast scroll bar's two dp-to-pixel helpers.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class DisplayUnits {
    public static int dpToPx(int dp, Context context) {
        // applyDimension multiplies by the display density, and the cast truncates. 10 dp at
        // density 2.625 gives 26.25, which becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(View view, int dp) {
        // The same conversion, using the view's context.
        return dpToPx(dp, view.getContext());
    }
}
