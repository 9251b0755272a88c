// Stands in for BottomSheetBehavior's inset state, which is private in the served jar: the fields
// its window-insets listener writes; p() refreshes the peek height.
package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class InsetSheetBehavior extends BottomSheetBehavior {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    public final void p() {
        setPeekHeight(getPeekHeight(), false);
    }
}
