// Stands in for the shrunk ViewCompat helper: q is setBackground.
package t0;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class d0_2 {
    public static void q(View view, Drawable background) {
        ViewCompat.setBackground(view, background);
    }
}
