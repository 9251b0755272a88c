package callback;

import android.view.View;

/**
 * Receives a binding's click callbacks, each with the source id it was created with.
 */
public interface ClickCallback {
    void _internalCallbackOnClick(View view, int sourceId);
}
