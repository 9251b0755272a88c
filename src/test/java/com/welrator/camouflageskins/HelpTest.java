/*
 * Opens the help page from MainActivity's drawer and checks it against string resources: the
 * toolbar title and the two text views held by the generated toolbar binding. It then taps the
 * toolbar's navigation button and checks that the help activity finishes while the main screen
 * stays.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.binding.ToolbarBindingImpl;

import com.welrator.camouflageskins.activity_faq.HelpActivity;
import com.welrator.camouflageskins.activity_main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the help page from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theDrawersHelpEntryOpensTheHelpPage() {
        MainActivity main = app.launch();
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_help, 0);
        // Robolectric only records the intent, so app.start launches it to get the HelpActivity.
        HelpActivity help = app.start(shadowOf(main).getNextStartedActivity());
        assertEquals(help.getString(R.string.nav_help), help.binding.toolbar.getTitle().toString());
        // The cast reaches mboundView1 and mboundView2, fields of the binding implementation
        // rather than its declared type.
        ToolbarBindingImpl binding = (ToolbarBindingImpl) help.binding;
        assertEquals(help.getString(R.string.help_title), binding.mboundView1.getText().toString());
        assertEquals(help.getString(R.string.help_text), binding.mboundView2.getText().toString());

        ConsentTest.find(help.binding.toolbar, null).performClick();
        assertTrue(help.isFinishing());
        // Only the help screen closes; the drawer screen beneath it stays.
        assertFalse(main.isFinishing());
    }
}
