// Stands in for the shrunk ViewCompat helper: b is isLaidOut.
package t0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class g0_2 {
    public static boolean b(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
