/*
 * Builds one of two consent objects on each get() call, chosen by the kind given at construction.
 */
package app.consent;

import android.app.Application;

public final class ModuleFactory implements Factory {
  public final int kind;

  public final Provider source;

  public ModuleFactory(final Factory source, final int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object get() {
    // Kind 0 gives a WebContext wrapping the provided Application; any other kind gives a
    // ConsentStore on the shared background executor and never reads source.
    switch (kind) {
      case 0:
	      Application app = (Application) source.get();
        return new WebContext(app);
      default:
	      SingleThreadExecutor executor = AppExecutors.backgroundExecutor;
        java.util.Objects.requireNonNull(executor);
        return new ConsentStore(executor);
    }
  }
}
