/*
 * Checks the first-start age dialog and the demo-mode dialog through their bound views. A
 * confirmed age goes to default preferences with a consent status and a content rating. A failed
 * consent request puts the app into demo mode, where a tapped skin opens the demo dialog instead
 * of the skin screen, and the dialog's protection button acts on the network state.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentInformation;
import app.dialogs.CheckAgeDialog;
import app.dialogs.DemoModeDialog;

import com.welrator.camouflageskins.activity_main.MainActivity;

import config.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11: the age check on the first start and the demo-mode dialog. */
@RunWith(RobolectricTestRunner.class)
public class AgeAndDemoTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void confirmingAnAgeStoresItWithItsContentRating() {
        MainActivity main = app.launch();
        CheckAgeDialog dialog = (CheckAgeDialog) main.getSupportFragmentManager().findFragmentByTag("CheckAgeDialog");
        // No age picked and the box unticked: each tap shakes the control at fault and keeps the dialog.
        dialog.binding.buttonOk.performClick();
        // The shake is observed as an animation set on the seek bar.
        assertNotNull(dialog.binding.seekBar.getAnimation());
        dialog.binding.seekBar.setProgress(14);
        // The label follows the seek bar: progress 14 reads "14".
        assertEquals("14", dialog.binding.textViewAge.getText().toString());
        dialog.binding.buttonOk.performClick();
        assertNotNull(dialog.binding.checkbox.getAnimation());
        assertTrue(dialog.getDialog().isShowing());

        // performClick toggles the box as a tap would.
        dialog.binding.checkbox.performClick();
        dialog.binding.buttonOk.performClick();
        // idle lets the dialog's dismissal and its result run before the checks.
        AppTestSupport.idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("CheckAgeDialog"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // Age 14 is stored with consent status 1 and content rating "PG", and App holds the same
        // rating.
        assertEquals(14, prefs.getInt("key_user_age", 0));
        assertEquals(1, prefs.getInt("consent_status", 0));
        assertEquals("PG", prefs.getString("content_rating", null));
        assertEquals("PG", App.contentRating);
        // The result reached MainActivity.
        assertEquals(1, App.consentStatus);
    }

    @Test
    public void inDemoModeATappedSkinShowsTheDemoDialog() {
        // Set before launch, so the consent request made at start already fails.
        ConsentInformation.failRequests = true;
        MainActivity main = app.launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The list must have items before the age dialog is confirmed and a skin is tapped.
        AppTestSupport.await(() -> list.getChildCount() > 1);
        confirmAge(main, 20);
        // The consent request failed: the app runs in demo mode.
        AppTestSupport.await(() -> AppConfig.demoMode);

        list.getChildAt(1).performClick();
        AppTestSupport.idle();
        // No activity was started: the demo dialog took the tap.
        assertNull(shadowOf(main).getNextStartedActivity());
        DemoModeDialog demo = (DemoModeDialog) main.getSupportFragmentManager().findFragmentByTag("DemoDialog");
        demo.binding.btnCloseDialog.performClick();
        AppTestSupport.idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("DemoDialog"));

        list.getChildAt(1).performClick();
        AppTestSupport.idle();
        demo = (DemoModeDialog) main.getSupportFragmentManager().findFragmentByTag("DemoDialog");
        // Offline the protection button only says so.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clears the shadowed active network and broadcasts the change, so the app's connectivity
        // receiver sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.idle();
        demo.binding.btnProtection.performClick();
        assertEquals(main.getString(R.string.no_internet_title), ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the offline tap.
        assertTrue(demo.isAdded());

        // Online it asks for the consent form again, which now loads and shows.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.idle();
        // Cleared just before the tap, so the new consent request succeeds.
        ConsentInformation.failRequests = false;
        demo.binding.btnProtection.performClick();
        AppTestSupport.idle();
        // Online, the tap closes the demo dialog.
        assertFalse(demo.isAdded());
        // The form counts as shown once it has a dialog.
        AppTestSupport.await(() -> main.consentManager.consentForm != null && main.consentManager.consentForm.dialog != null);
    }

    /** Picks the age in the age dialog, ticks its box and confirms. */
    static void confirmAge(MainActivity main, int age) {
        CheckAgeDialog dialog = (CheckAgeDialog) main.getSupportFragmentManager().findFragmentByTag("CheckAgeDialog");
        dialog.binding.seekBar.setProgress(age);
        // setChecked ticks the box directly, without a click.
        dialog.binding.checkbox.setChecked(true);
        dialog.binding.buttonOk.performClick();
        AppTestSupport.idle();
    }
}
