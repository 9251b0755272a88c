// Stands in for a shrunk holder that support.compat.CompatDelegate reads its bottom sheet behavior from.
package com.onesignal;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class x_2 {
    public final BottomSheetBehavior b;
    /** Whether the gesture insets are consumed (A1). */
    public boolean a;

    public x_2(BottomSheetBehavior behavior) {
        this.b = behavior;
    }
}
