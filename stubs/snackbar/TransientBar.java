// Stand-in for the snackbar base: keeps the window insets and applies them as the bar's margins.
package snackbar;

import android.view.View;
import android.view.ViewGroup;

public final class TransientBar {
    public final View view;
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public TransientBar(View view) {
        this.view = view;
    }

    public void updateMargins() {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The insets become the margins outright; BaseTransientBottomBar adds them to the
            // margins the bar had at first.
            params.setMargins(leftInset, params.topMargin, rightInset, bottomInset);
            view.requestLayout();
        }
    }
}
