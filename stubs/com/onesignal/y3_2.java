// Stands in for the push SDK's entry class (OneSignal): keeps the settings it is given in memory and
// sends nothing.
package com.onesignal;

import android.content.Context;

public final class y3_2 {

    /** Log levels for logcat and for on-screen alerts. */
    public static x3_2 f;
    public static x3_2 g;

    public static boolean requiresConsent;
    public static boolean consentGiven;
    public static boolean unsubscribeWhenDisabled;
    public static Context context;
    public static String appId;

    /** Whether push must wait for the user's consent. */
    public static void S(boolean required) {
        requiresConsent = required;
    }

    /** The user gave consent. */
    public static void H() {
        consentGiven = true;
    }

    public static void U(boolean unsubscribe) {
        unsubscribeWhenDisabled = unsubscribe;
    }

    public static void y(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void Q(String id) {
        appId = id;
    }
}
