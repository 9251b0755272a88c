/*
 * Shows a static help screen. The layout is bound, the toolbar gets a back arrow and a title and
 * becomes the action bar, and the help title and text go into the binding. The back arrow reaches
 * onOptionsItemSelected as the home item and closes the screen.
 */
package com.welrator.camouflageskins.activity_faq;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.binding.ToolbarBinding;
import androidx.appcompat.app.AppCompatActivity;

import com.welrator.camouflageskins.R;

/**
 * The help page, opened from the drawer: a toolbar with a back arrow above the help text.
 */
public class HelpActivity extends AppCompatActivity {

    public ToolbarBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        binding.toolbar.setNavigationIcon(R.drawable.ic_nav_back_white_24dp);
        binding.toolbar.setTitle(R.string.nav_help);
        setSupportActionBar(binding.toolbar);
        // The subtitle is bound only on a full rebind, so it is set before the first one runs.
        binding.subtitle = getString(R.string.help_text);
        binding.setTitle(getString(R.string.help_title));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Once the toolbar is the support action bar, its navigation arrow arrives here as
        // android.R.id.home. Other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
