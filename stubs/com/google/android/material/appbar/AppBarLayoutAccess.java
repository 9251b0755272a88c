// Reaches AppBarLayout members the insets code uses that are not public: its last insets (a private
// field, so through reflection) and getTopInset (package-private).
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;

public final class AppBarLayoutAccess {
    public static WindowInsetsCompat lastInsets(AppBarLayout bar) {
        try {
            return (WindowInsetsCompat) lastInsetsField().get(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setLastInsets(AppBarLayout bar, WindowInsetsCompat insets) {
        try {
            lastInsetsField().set(bar, insets);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int topInset(AppBarLayout bar) {
        return bar.getTopInset();
    }

    private static Field lastInsetsField() throws NoSuchFieldException {
        Field field = AppBarLayout.class.getDeclaredField("lastInsets");
        field.setAccessible(true);
        return field;
    }
}
