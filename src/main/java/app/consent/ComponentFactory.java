/*
 * Builds an SdkComponent on each get() call by pulling the Application, WebContext, ConsentStore,
 * FormSettings, ConsentForm and ConsentLog from injected providers. It pairs them with the shared
 * main Handler and background executor from AppExecutors. WebViewFactory casts its bridge provider
 * to this class and calls get() directly.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;

import androidx.fragment.app.ValueHolder;

import app.shared.FormSettings;

public final class ComponentFactory implements Factory {
  public final Provider logProvider;

  public final Provider formProvider;

  public final Provider webContextProvider;

  public final Provider applicationProvider;

  public final Provider storeProvider;

  public final Provider settingsProvider;

  /**
   * settingsProvider is declared as a FormSettingsFactory here but stored as a plain Provider, so
   * get() can cast it back without risk.
   */
  public ComponentFactory(final ValueHolder applicationProvider,
						  final Provider webContextProvider,
						  final Provider storeProvider, final FormSettingsFactory settingsProvider,
						  final Provider formProvider, final Provider logProvider) {
    this.applicationProvider = applicationProvider;
    this.webContextProvider = webContextProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.formProvider = formProvider;
    this.logProvider = logProvider;
  }

  @Override
  public final android.support.v4.media.SdkComponent get() {
    // applicationProvider must yield an Application and webContextProvider a WebContext. Any other
    // type fails its cast.
    Application application = (Application) applicationProvider.get();
    WebContext webContext = (WebContext) webContextProvider.get();
    // requireNonNull throws a NullPointerException if AppExecutors has not set its static fields,
    // so a missing handler or executor is not passed into the component.
    Handler handler = AppExecutors.mainHandler;
    java.util.Objects.requireNonNull(handler);
    SingleThreadExecutor executor = AppExecutors.backgroundExecutor;
    java.util.Objects.requireNonNull(executor);
    ConsentStore store = (ConsentStore) storeProvider.get();
    // The factory itself is used, not a value from it: its get() returns the FormSettings
    // directly, with no cast.
    FormSettingsFactory factory = (FormSettingsFactory) settingsProvider;
    FormSettings provider = factory.get();
    ConsentForm form = (ConsentForm) formProvider.get();
    ConsentLog log = (ConsentLog) logProvider.get();
    // A new component is built on every call, from whatever the providers return at that moment.
    return new android.support.v4.media.SdkComponent(application, webContext, handler, executor, store, provider, form, log);
  }
}
