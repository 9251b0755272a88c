// Stand-in for the ads SDK's native ad image: a plain grey icon.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class NativeAdImage {
    public final Drawable drawable = new ColorDrawable(Color.GRAY);
}
