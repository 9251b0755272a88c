/*
 * Holds the label TextView plus the side and margin values MyScrollBar reads when placing the
 * bubble. It starts invisible until made visible from outside.
 */
package fastscroll;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The bubble beside the scroll bar that shows the number of the item under the handle while it
 * is dragged. MyScrollBar lays it out and sets its background.
 */
public final class ScrollIndicator extends RelativeLayout {
    public final Context context;
    public final TextView textView;
    public boolean leftSide;
    public int edgeMargin;

    public ScrollIndicator(Context context) {
        super(context);
        this.context = context;
        this.textView = new TextView(context);
        setVisibility(View.INVISIBLE);
    }

    /**
     * In right-to-left layouts the bar is on the left, so the bubble sits on the left side.
     */
    public void setRTL(boolean rtl) {
        leftSide = rtl;
    }

    /**
     * In sp.
     */
    public int getTextSize() {
        // A fixed 16 in sp, so callers must convert it before using it as a pixel size.
        return 16;
    }

    public void setTextColor(int color) {
        // Colours only the label, not the bubble background.
        textView.setTextColor(color);
    }
}
