// Stand-in for the ads settings R8 kept as statics: b id, c/d interstitial count and show-at,
// e/f save-ad count and show-at, g max videos, h video cooldown (s), i last video time (s), j latest.
package com.google.android.gms.internal.ads;

public final class sv0 {
    public static int b;
    public static int c;
    public static int d;
    public static int e;
    public static int f;
    public static int g;
    public static int h;
    public static long i;
    public static boolean j;
}
