package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.y3_2;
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
        assertEquals(List.of("S(true)", "U(true)", "y()", "Q(YOUR_ONESIGNAL_APP_ID)"), y3_2.calls);
        assertFalse(y3_2.consentGiven);
        assertSame(AppTestSupport.context(), y3_2.context);
        assertEquals(1, App.consentMode);
    }

    @Test
    @Config(application = ReturningUserApp.class)
    public void aStoredStatusGivesPushItsConsentBeforeItStarts() {
        assertEquals(List.of("S(true)", "H()", "U(true)", "y()", "Q(YOUR_ONESIGNAL_APP_ID)"), y3_2.calls);
        assertTrue(y3_2.consentGiven);
        assertEquals(2, App.consentMode);
    }

    @Test
    public void theHomePageLogsItsScreenView() {
        MainActivity main = app.launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        AppTestSupport.await(() -> list.getChildCount() > 2);
        Pair<String, Bundle> event = App.firebaseAnalytics.events.get(0);
        assertEquals("screen_view", event.first);
        assertEquals("HomeFragment", event.second.getString("screen_name"));
        assertEquals("MainActivity", event.second.getString("screen_class"));
    }
}
