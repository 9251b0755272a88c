// Stand-in for the ads SDK's holder of its ad-size cache.
package com.google.android.gms.internal.ads;

import shared.SizeCache;

public final class AdSizeCaches {
    public static final SizeCache cache = new SizeCache();
}
