// Stand-in for AndroidX ViewCompat's layout direction lookup (a shrunk copy).
package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class LayoutSupport {
    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
