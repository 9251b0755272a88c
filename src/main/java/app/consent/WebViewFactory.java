/*
 * Creates a new JsWebView on each get() call, wired to the provided WebContext, the shared main
 * Handler and a freshly built SdkComponent.
 */
package app.consent;

import android.os.Handler;

public final class WebViewFactory implements Factory {
  public final Provider bridgeProvider;

  public final Provider contextProvider;

  public WebViewFactory(final Provider contextProvider, final Provider bridgeProvider) {
    this.contextProvider = contextProvider;
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public final Object get() {
    WebContext context = (WebContext) contextProvider.get();
    Handler handler = AppExecutors.mainHandler;
    java.util.Objects.requireNonNull(handler);
    // bridgeProvider must be a ComponentFactory; any other Provider throws ClassCastException.
    // Calling get() on it builds a new component for every web view.
    ComponentFactory componentFactory = (ComponentFactory) bridgeProvider;
    android.support.v4.media.SdkComponent component = componentFactory.get();
    return new JsWebView(context, handler, component);
  }
}
