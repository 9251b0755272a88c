// Stands in for the push SDK's entry class (OneSignal): keeps the settings it is given in memory and
// sends nothing.
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class y3_2 {

    /** Log levels for logcat and for on-screen alerts. */
    public static x3_2 f;
    public static x3_2 g;

    public static boolean requiresConsent;
    public static boolean consentGiven;
    public static boolean unsubscribeWhenDisabled;
    public static Context context;
    public static String appId;
    /** The calls in the order they came. */
    public static final List<String> calls = new ArrayList<>();

    /** Whether push must wait for the user's consent. */
    public static void S(boolean required) {
        requiresConsent = required;
        calls.add("S(" + required + ")");
    }

    /** The user gave consent. */
    public static void H() {
        consentGiven = true;
        calls.add("H()");
    }

    public static void U(boolean unsubscribe) {
        unsubscribeWhenDisabled = unsubscribe;
        calls.add("U(" + unsubscribe + ")");
    }

    public static void y(Context appContext) {
        context = appContext.getApplicationContext();
        calls.add("y()");
    }

    public static void Q(String id) {
        appId = id;
        calls.add("Q(" + id + ")");
    }
}
