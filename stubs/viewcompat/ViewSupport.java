// Stands in for AndroidX ViewCompat's statics under a readable renamed name.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewAnimators = new WeakHashMap();

    public static void dispatchApplyInsets(View view, WindowInsetsWrapper insets) {
        ViewCompat.dispatchApplyWindowInsets(view, insets.compat);
    }
}
