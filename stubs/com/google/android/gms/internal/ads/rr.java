// Stand-in for the ads SDK's holder of its ad-size cache.
package com.google.android.gms.internal.ads;

import shared.SizeCache;

public final class rr {
    public static final SizeCache b = new SizeCache();
}
