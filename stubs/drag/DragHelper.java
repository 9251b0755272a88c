// Stands in for the sheet's ViewDragHelper as MixedTasks reaches it: isDragging advances a settle and says
// whether it is still moving (ViewDragHelper.continueSettling).
package drag;

import androidx.customview.widget.ViewDragHelper;

public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean isDragging() {
        return helper.continueSettling(true);
    }
}
