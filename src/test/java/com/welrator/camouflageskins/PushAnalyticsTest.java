/*
 * Checks that app start configures push in a fixed call order, with consent taken from stored
 * data, and that the home page logs its screen view. The OneSignal class keeps each call as a
 * string in calls, along with a consent flag and the context it was given, and the tests compare
 * these directly. App.onCreate has already run when the AppTestSupport rule sets up the
 * application, so the push tests need no launch. The screen-view test launches MainActivity and
 * reads the first event in the list that App.firebaseAnalytics keeps.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.OneSignal;
import com.welrator.camouflageskins.activity_main.MainActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 16: App.onCreate starts push in the code's order, with the consent the stored consent_status
 * gives; an analytics event with its parameters (AdsTest checks the ads' and saves' events).
 */
@RunWith(RobolectricTestRunner.class)
public class PushAnalyticsTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void withoutAStoredStatusPushWaitsForConsent() {
        // With nothing stored, consent is required but never provided, so there is no
        // provideUserConsent entry, the flag stays false and consentMode is 1.
        assertEquals(List.of("setRequiresUserPrivacyConsent(true)", "unsubscribeWhenNotificationsAreDisabled(true)", "initWithContext()",
                "setAppId(YOUR_ONESIGNAL_APP_ID)"), OneSignal.calls);
        assertFalse(OneSignal.consentGiven);
        assertSame(AppTestSupport.context(), OneSignal.context);
        assertEquals(1, App.consentMode);
    }

    @Test
    @Config(application = ReturningUserApp.class)
    public void aStoredStatusGivesPushItsConsentBeforeItStarts() {
        // provideUserConsent sits between the consent requirement and initWithContext, so push
        // holds consent before it starts; any other order fails this list.
        assertEquals(List.of("setRequiresUserPrivacyConsent(true)", "provideUserConsent()",
                "unsubscribeWhenNotificationsAreDisabled(true)", "initWithContext()", "setAppId(YOUR_ONESIGNAL_APP_ID)"), OneSignal.calls);
        assertTrue(OneSignal.consentGiven);
        assertEquals(2, App.consentMode);
    }

    @Test
    public void theHomePageLogsItsScreenView() {
        MainActivity main = app.launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Waiting for more than two rows gives the page time to log its view; index 0 expects the
        // screen view to be the first event recorded.
        AppTestSupport.await(() -> list.getChildCount() > 2);
        Pair<String, Bundle> event = App.firebaseAnalytics.events.get(0);
        assertEquals("screen_view", event.first);
        assertEquals("HomeFragment", event.second.getString("screen_name"));
        assertEquals("MainActivity", event.second.getString("screen_class"));
    }
}
