// Stands in for the bottom sheet's insets listener state (R8 placed it in this package) that
// support.compat.CompatDelegate reads: the sheet behavior, and whether it handles gesture insets.
package com.onesignal;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetInsetsHolder {
    public final BottomSheetBehavior behavior;
    /** Whether the bottom gesture inset is taken into the sheet's peek height. */
    public boolean shouldHandleGestureInsets;

    public SheetInsetsHolder(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
