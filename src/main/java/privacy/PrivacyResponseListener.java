/*
 * One object serves as both the success and error listener of the privacy request, and both paths
 * end in showPage.
 */
package privacy;

import android.view.View;

import com.welrator.camouflageskins.getconsent.PrivacyActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the fetched privacy page, or the bundled copy when the fetch fails, then reveals the card.
 */
public final class PrivacyResponseListener implements Response.Listener, Response.ErrorListener {

    public final PrivacyActivity activity;

    public PrivacyResponseListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // A response that arrives after the activity started finishing is ignored, so views of a
        // closing screen are never touched.
        if (activity.isFinishing()) return;
        // The body is cast to String, so the request must deliver text. The base URL lets relative
        // references in the page resolve.
        activity.webView.loadDataWithBaseURL("https://skins.example/", (String) response, "text/html", "UTF-8", null);
        showPage();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (activity.isFinishing()) return;
        activity.webView.loadUrl("file:///android_asset/privacy.html");
        showPage();
    }

    private void showPage() {
        activity.privacyCard.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
