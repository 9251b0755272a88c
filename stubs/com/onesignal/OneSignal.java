// Stands in for the push SDK's entry class (OneSignal): keeps the settings it is given in memory and
// sends nothing.
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class OneSignal {

    /** Log levels for logcat and for on-screen alerts. */
    public static LogLevel logCatLevel;
    public static LogLevel visualLogLevel;

    public static boolean requiresConsent;
    public static boolean consentGiven;
    public static boolean unsubscribeWhenDisabled;
    public static Context context;
    public static String appId;
    /** The calls in the order they came. */
    public static final List<String> calls = new ArrayList<>();

    /** Whether push must wait for the user's consent. */
    public static void setRequiresUserPrivacyConsent(boolean required) {
        requiresConsent = required;
        calls.add("setRequiresUserPrivacyConsent(" + required + ")");
    }

    /** The user gave consent. */
    public static void provideUserConsent() {
        consentGiven = true;
        calls.add("provideUserConsent()");
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
        unsubscribeWhenDisabled = unsubscribe;
        calls.add("unsubscribeWhenNotificationsAreDisabled(" + unsubscribe + ")");
    }

    public static void initWithContext(Context appContext) {
        context = appContext.getApplicationContext();
        calls.add("initWithContext()");
    }

    public static void setAppId(String id) {
        appId = id;
        calls.add("setAppId(" + id + ")");
    }
}
