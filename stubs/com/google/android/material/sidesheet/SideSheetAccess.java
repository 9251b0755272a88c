// Reaches SideSheetBehavior's package-private sizes the sheet code reads.
package com.google.android.material.sidesheet;

public final class SideSheetAccess {
    public static int parentWidth(SideSheetBehavior behavior) {
        return behavior.getParentWidth();
    }

    public static int childWidth(SideSheetBehavior behavior) {
        return behavior.getChildWidth();
    }

    public static int innerMargin(SideSheetBehavior behavior) {
        return behavior.getInnerMargin();
    }
}
