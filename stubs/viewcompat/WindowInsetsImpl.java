// Stands in for WindowInsetsCompat's implementation part: system insets and their consumption.
package viewcompat;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsImpl {
    public final WindowInsetsCompat compat;

    public WindowInsetsImpl(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public Insets getSystemInsets() {
        return compat.getSystemWindowInsets();
    }

    public WindowInsetsWrapper consumeSystemInsets() {
        return new WindowInsetsWrapper(compat.consumeSystemWindowInsets());
    }
}
