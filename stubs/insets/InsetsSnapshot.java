// Stands in for WindowInsetsCompat: wraps the served one.
package insets;

import androidx.core.view.WindowInsetsCompat;

import geometry.EdgeInsets;

public final class InsetsSnapshot {
    public final WindowInsetsCompat insets;

    public InsetsSnapshot(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public final EdgeInsets getInsets(int typeMask) {
        return new EdgeInsets(insets.getInsets(typeMask));
    }

    public final int getSystemBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }
}
