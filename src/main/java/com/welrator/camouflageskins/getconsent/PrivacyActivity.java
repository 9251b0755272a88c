/*
 * Shows the privacy policy with a toolbar that has an up button. When online, the page is
 * requested through the app's request queue. When offline, the bundled asset copy is loaded into
 * the WebView and the card is shown at once.
 */
package com.welrator.camouflageskins.getconsent;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;

import app.consent.AppFileUtils;

import androidx.appcompat.app.AppCompatActivity;

import privacy.PrivacyResponseListener;

import http.BaseNetworkRequest;

public class PrivacyActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public CardView privacyCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is only configured when setSupportActionBar left one in place.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        webView = findViewById(R.id.webView);
        ScrollView scrollView = findViewById(R.id.scrollView);
        progressBar = findViewById(R.id.progressBar);
        privacyCard = findViewById(R.id.privacyCard);
        // Card hidden and progress bar shown until some content is ready to display.
        privacyCard.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // Online, the page is fetched through App.requestQueue, and both result callbacks go to a
        // PrivacyResponseListener. In this method the card stays hidden and the progress bar
        // visible.
        boolean online = AppFileUtils.isOnline(getApplication());
        if (online) {
            BaseNetworkRequest request = new BaseNetworkRequest(0, "https://skins.example/privacy.html",
                    new PrivacyResponseListener(this), new PrivacyResponseListener(this));
            App.requestQueue.a(request);
        } else {
            // Loads the asset copy packaged with the app, which needs no network.
            webView.loadUrl("file:///android_asset/privacy.html");
            privacyCard.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it behaves like back; other items fall through to
            // super.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
