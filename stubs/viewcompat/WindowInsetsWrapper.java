// Stands in for AndroidX WindowInsetsCompat under a readable renamed name: wraps the served one and
// maps the members the code calls.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsWrapper {
    public final WindowInsetsCompat compat;
    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(WindowInsetsCompat compat) {
        this.compat = compat;
        this.impl = new WindowInsetsImpl(compat);
    }

    public int getLeftInset() {
        return compat.getSystemWindowInsetLeft();
    }

    public int getTopInset() {
        return compat.getSystemWindowInsetTop();
    }

    public int getRightInset() {
        return compat.getSystemWindowInsetRight();
    }

    public int getBottomInset() {
        return compat.getSystemWindowInsetBottom();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsWrapper && compat.equals(((WindowInsetsWrapper) other).compat);
    }

    @Override
    public int hashCode() {
        return compat.hashCode();
    }
}
