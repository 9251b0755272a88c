// Stands in for ViewCompat's view state queries.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewStates {
    public static boolean isLaidOut(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
