/*
 * Writes a returning user's answers during attachBaseContext, which runs before onCreate, so
 * App.onCreate reads them on its first pass. commit() writes synchronously, so the values are in
 * place before onCreate runs. The consent_status of 1 in the default preferences is what gives
 * push its consent in PushAnalyticsTest.
 */
package com.welrator.camouflageskins;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * LargeDeviceApp whose user once confirmed the age dialog (age 20, consent_status 1) and the
 * consent form (the consent SDK's status 3), stored before App.onCreate. Use with
 * {@code @Config(application = ReturningUserApp.class)}.
 */
public class ReturningUserApp extends LargeDeviceApp {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        PreferenceManager.getDefaultSharedPreferences(base).edit().putInt("key_user_age", 20).putInt("consent_status", 1).commit();
        base.getSharedPreferences("consent_sdk", MODE_PRIVATE).edit().putInt("consent_status", 3).commit();
    }
}
