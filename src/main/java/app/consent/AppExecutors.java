/*
 * Holds the main-thread Handler and the background SingleThreadExecutor that the consent factories
 * share, both created once when the class loads.
 */
package app.consent;

import android.os.Handler;
import android.os.Looper;

public abstract class AppExecutors {
  public static final SingleThreadExecutor backgroundExecutor;

  public static final Handler mainHandler;

  static {
    mainHandler = new Handler(Looper.getMainLooper());
    backgroundExecutor = new SingleThreadExecutor();
  }
}
