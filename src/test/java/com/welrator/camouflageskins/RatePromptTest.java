/*
 * Drives the rate card on the main screen through its display rules and both answers. The install
 * age and the last crash time come from stored data, so each test sets them before it launches
 * MainActivity. Each answer is checked through the intent the activity starts, and that intent
 * resolves only after handler() registers a matching activity with the shadow package manager.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.welrator.camouflageskins.activity_main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the rate-the-app prompt, its rules and its answers. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theCriticalAnswerOffersFeedbackByEmail() {
        // Installed today: the prompt waits a day.
        assertEquals(View.GONE, app.<MainActivity>launch().binding.contentMain.appiraterCard.getVisibility());
        // Moves the install time two days back, past the one-day wait; only launches after this
        // call read the new time.
        AppTestSupport.installedDaysAgo(2);
        MainActivity main = app.launch();
        assertEquals(View.VISIBLE, main.binding.contentMain.appiraterCard.getVisibility());

        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // Without a registered handler the mail intent resolves to no app.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(email, handler("mail"));
        main.binding.contentMain.promptView.noButton.performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertArrayEquals(new String[]{"feedback@developer.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // After either answer the card hides at once.
        assertEquals(View.GONE, main.binding.contentMain.appiraterCard.getVisibility());
    }

    @Test
    public void aCrashMakesThePromptWaitAndAPositiveAnswerEndsIt() throws Exception {
        AppTestSupport.installedDaysAgo(2);
        // The thread dies with an uncaught exception; the hidden card at the next launch shows the
        // crash was recorded and delays the prompt.
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crash.start();
        // join makes sure the crash has been handled before the launch reads the stored state.
        crash.join();
        assertEquals(View.GONE, app.<MainActivity>launch().binding.contentMain.appiraterCard.getVisibility());

        // Three days after the crash the prompt shows; the positive answer opens the store page.
        AppTestSupport.context().getSharedPreferences("feedback_prompt", 0).edit()
                .putLong("last_APP_CRASHED", System.currentTimeMillis() - 4 * 86_400_000L).commit();
        // The crash time was set 4 × 86,400,000 ms, four days, back, which is past the three-day
        // wait, so this launch shows the card.
        MainActivity main = app.launch();
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.getPackageName())), handler("store"));
        main.binding.contentMain.promptView.yesButton.performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // A fresh launch after the positive answer still hides the card, so the answer is kept
        // across launches.
        assertEquals(View.GONE, app.<MainActivity>launch().binding.contentMain.appiraterCard.getVisibility());
    }

    /** An installed app that takes the intent. */
    private static ResolveInfo handler(String name) {
        // Setting the package and activity names is enough for the shadow package manager to list
        // this as an activity that resolves the intent.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + name;
        info.activityInfo.name = "com.example." + name + ".Main";
        return info;
    }
}
