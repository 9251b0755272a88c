/*
 * Runs each submitted Runnable by posting it to a Handler: either one passed in, or a
 * LooperHandler on the main Looper.
 */
package app.consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.handler.LooperHandler;

public final class HandlerExecutor implements Executor {
  public final Handler handler;

  /**
   * 0 when built with a supplied Handler, 1 when built by the no-argument constructor.
   */
  public final int mode;

  public HandlerExecutor(final Handler handler) {
    mode = 0;
    this.handler = handler;
  }

  @Override
  public final void execute(final Runnable command) {
    // Both branches post the command, so a task runs later on the handler's thread and never
    // inline.
    switch (mode) {
      case 0:
        handler.post(command);
        return;
      default:
        handler.post(command);
    }
  }

  public HandlerExecutor() {
    mode = 1;
    Looper looper = Looper.getMainLooper();
    handler = new LooperHandler(looper);
  }
}
