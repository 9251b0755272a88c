// Stands in for AppCompatDelegateImpl: its context, panel invalidation flags and the action mode
// popup it fades in.
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class DelegateImpl extends ActivityDelegate {
    public Context context;
    public int invalidatePanelFeatures;
    public boolean invalidatePanelPosted;
    public PopupWindow actionModePopup;
    public View actionModeView;
    public ViewPropertyAnimatorCompat fadeAnimator;
    public boolean subDecorInstalled;
    public ViewGroup subDecor;

    /** The options panel (0) and the support action bar (108) both rebuild the options menu. */
    public void invalidatePanelMenu(int featureId) {
        // Rebuilds at once; AppCompatDelegateImpl instead records the feature bit and posts one
        // deferred rebuild.
        if (context instanceof Activity) {
            ((Activity) context).invalidateOptionsMenu();
        }
    }
}
