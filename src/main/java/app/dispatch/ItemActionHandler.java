package app.dispatch;

import android.view.View;

/**
 * Receives the long clicks on a binding's root view.
 */
public interface ItemActionHandler {
    boolean onLongClick(View view);
}
