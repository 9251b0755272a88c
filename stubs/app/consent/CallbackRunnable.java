// Stand-in for the consent SDK's web view task: kind 0 evaluates a script call in the page.
package app.consent;

public final class CallbackRunnable implements Runnable {
    public final JsWebView webView;
    public final int kind;
    public final String script;

    public CallbackRunnable(JsWebView webView, int kind, String script) {
        this.webView = webView;
        this.kind = kind;
        this.script = script;
    }

    @Override
    public void run() {
        webView.evaluateJavascript(script, null);
    }
}
