/*
 * Drives the consent flow through MainActivity under Robolectric. The test confirms an age, waits
 * for the consent form's dialog and clicks the button inside the form's WebView. It then checks
 * the stored choice, App.consentMode and the ad view. The consent tests use LargeDeviceApp, so the
 * reported memory counts as large. A third test opens the privacy page from the drawer and checks
 * its toolbar, loaded HTML and back button. find is a depth-first search by text or view type,
 * which HelpTest also uses.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import app.consent.ConsentForm;

import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.getconsent.PrivacyActivity;

import config.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** Job 12: the consent form flow through MainActivity, and the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    @Config(application = LargeDeviceApp.class)
    public void theConsentFormRunsToAStoredChoiceAndTheAdsStart() {
        MainActivity main = app.launch();
        AgeAndDemoTest.confirmAge(main, 20);
        // The form object is created before its dialog, so both must be non-null before the dialog
        // can be read.
        AppTestSupport.await(() -> main.consentManager.consentForm != null && main.consentManager.consentForm.dialog != null);
        ConsentForm form = main.consentManager.consentForm;
        assertTrue(form.dialog.isShowing());
        // No ad view exists until a consent choice is made.
        assertNull(main.adView);

        // The form's WebView contains a native Button labelled "Consent", which find reaches by
        // walking the view tree.
        find(form.webView, "Consent").performClick();
        AppTestSupport.await(() -> main.adView != null);
        // The stored "consent_status" is read with 0 as the default, so any other value proves the
        // click wrote one.
        assertEquals(3, main.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE).getInt("consent_status", 0));
        assertEquals(4, App.consentMode);
        assertFalse(AppConfig.demoMode);
    }

    @Test
    @Config(application = LargeDeviceApp.class)
    public void onlyAChangedAgeShowsTheConsentFormAgain() {
        MainActivity main = app.launch();
        AgeAndDemoTest.confirmAge(main, 20);
        AppTestSupport.await(() -> main.consentManager.consentForm != null && main.consentManager.consentForm.dialog != null);
        ConsentForm first = main.consentManager.consentForm;
        find(first.webView, "Consent").performClick();
        // Waits until the consent is recorded before reopening the age step from the drawer.
        AppTestSupport.await(() -> App.consentMode == 4);

        // "Age and consent" from the drawer: the same age keeps the consent given, a new one asks again.
        main.binding.navView.getMenu().performIdentifierAction(R.id.action_consent, 0);
        AppTestSupport.idle();
        AgeAndDemoTest.confirmAge(main, 20);
        AppTestSupport.await(() -> !main.consentManager.loading);
        // The same form instance means confirming the unchanged age built no new form.
        assertSame(first, main.consentManager.consentForm);
        main.binding.navView.getMenu().performIdentifierAction(R.id.action_consent, 0);
        AppTestSupport.idle();
        AgeAndDemoTest.confirmAge(main, 30);
        // A different age builds a new form; the test waits for both the new instance and its
        // dialog.
        AppTestSupport.await(() -> main.consentManager.consentForm != first && main.consentManager.consentForm.dialog != null);
        assertTrue(main.consentManager.consentForm.dialog.isShowing());
    }

    @Test
    public void thePrivacyPageShowsTheCataloguesPolicyAndGoesBack() {
        MainActivity main = app.launch();
        main.binding.navView.getMenu().performIdentifierAction(R.id.action_privacy, 0);
        // Robolectric only records the started intent, so app.start launches it to get the privacy
        // activity.
        PrivacyActivity privacy = app.start(shadowOf(main).getNextStartedActivity());
        Toolbar toolbar = privacy.findViewById(R.id.toolbar);
        assertEquals(privacy.getString(R.string.privacy_title), toolbar.getTitle().toString());
        ShadowWebView page = shadowOf(privacy.webView);
        // The page HTML arrives asynchronously, so the test polls until loadDataWithBaseURL has
        // been called.
        AppTestSupport.await(() -> page.getLastLoadDataWithBaseURL() != null);
        // The page is the one the catalogue stand-in serves (catalog.url), shown in the card.
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("This service keeps no personal"));
        assertEquals(View.VISIBLE, privacy.privacyCard.getVisibility());
        // The progress bar is hidden once the page is shown.
        assertEquals(View.GONE, privacy.progressBar.getVisibility());

        // With null text, find returns the first ImageButton in the toolbar, its navigation
        // button; clicking it finishes the activity.
        find(toolbar, null).performClick();
        assertTrue(privacy.isFinishing());
    }

    /** The first Button with the text in the view tree, or the first ImageButton when text is null. */
    static View find(View view, String text) {
        // A null text matches only an ImageButton; otherwise only a Button whose text is exactly
        // equal matches. A Button never matches a null search.
        if (text == null ? view instanceof ImageButton : view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        // The loop condition re-checks that the view is a ViewGroup, so a leaf runs no iterations.
        // Children are searched in index order, depth first, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Returns null when nothing in the subtree matches.
        return null;
    }
}
