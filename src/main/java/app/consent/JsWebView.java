/*
 * A WebView that sends JavaScript calls to the page by posting them to the main Handler, and
 * carries the SdkComponent it was built with.
 */
package app.consent;

import android.os.Handler;
import android.webkit.WebView;

public final class JsWebView extends WebView {
  public static final int ZERO;

  public final Handler mainHandler;

  public final android.support.v4.media.SdkComponent bridge;

  /**
   * Starts false and is not changed by any code in this class.
   */
  public boolean ready = false;

  static {
    ZERO = 0;
  }

  public JsWebView(WebContext context, Handler mainHandler, android.support.v4.media.SdkComponent bridge) {
    super(context);
    this.mainHandler = mainHandler;
    this.bridge = bridge;
  }

  // Builds "name(args);" and evaluates it on the main thread.
  public final void callJavascript(final String functionName, final String parameterJsCode) {
    int nameLength = functionName.length();
    // String.valueOf turns a null argument into "null", so the length is 4, matching what append
    // writes below.
    int argsLength = String.valueOf(parameterJsCode).length();
    // Capacity is exact: the 3 extra chars are "(" and ");". For example, name "f" with args "1"
    // gives 1+3+1 = 5 for "f(1);".
    StringBuilder call = new StringBuilder(nameLength + 3 + argsLength);
    String snippet = call.append(functionName).append("(").append(parameterJsCode).append(");")
            .toString();
    // Posting runs the snippet later on the main thread even when callJavascript is called from a
    // background thread.
    mainHandler.post(new CallbackRunnable(this, 0, snippet));
  }
}
