/*
 * Turns the Application supplied by its provider into a new ConsentContext each time get() is
 * called.
 */
package app.consent;

import android.app.Application;

public final class ContextFactory implements Factory {
  public final Provider applicationProvider;

  public ContextFactory(final androidx.fragment.app.ValueHolder applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final ConsentContext get() {
    Object provided = applicationProvider.get();
    // The provider must hand back an Application; any other type throws ClassCastException here.
    Application application = ((Application) (provided));
    return new ConsentContext(application);
  }
}
