package callback;

import android.view.View;

/**
 * Receives the long clicks on a binding's root view.
 */
public interface ItemActionHandler {
    boolean _internalCallbackOnLongClick(View view);
}
