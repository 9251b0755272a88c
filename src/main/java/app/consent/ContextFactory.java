package app.consent;

import android.app.Application;

/**
 * The provider must yield an Application, or get throws ClassCastException.
 */
public final class ContextFactory implements Factory {
  public final Provider activityProvider;

  public ContextFactory(final androidx.fragment.app.c0_2 activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final ConsentContext get() {
    Object provided = activityProvider.get();
    Application activity = ((Application) (provided));
    return new ConsentContext(activity);
  }
}
