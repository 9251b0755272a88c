// Stand-in for the ads settings R8 kept as statics: the config id, the interstitial count and
// show-at, the save-ad count and show-at, the most videos, the video cooldown (s), the last video
// time (s) and whether the app is the latest version.
package com.google.android.gms.internal.ads;

public final class AdLimits {
    public static int id;
    public static int adCount;
    public static int adShowAt;
    public static int saveAdCount;
    public static int saveAdShowAt;
    public static int maxVideos;
    public static int cooldownSeconds;
    public static long lastVideoSeconds;
    public static boolean latestVersion;
}
