// Stand-in for the consent SDK's web view client. The stand-in page needs no web engine, so it
// counts as loaded right after loading starts (a real page finishing load counts the same, once).
package webclient;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.consent.AppExecutors;
import app.consent.ConsentForm;
import app.consent.JsWebView;

public final class ConsentWebViewClient extends WebViewClient {
    public final JsWebView page;

    public ConsentWebViewClient(JsWebView page) {
        this.page = page;
        AppExecutors.mainHandler.post(() -> onPageFinished(page, null));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (page.ready) {
            return;
        }
        page.ready = true;
        ((ConsentForm) page.bridge.form).onPageLoaded(page);
    }
}
