package app.dispatch;

import android.view.View;

/**
 * Receives a binding's click callbacks, each with the source id it was created with.
 */
public interface ClickCallback {
    void onClick(View view, int sourceId);
}
