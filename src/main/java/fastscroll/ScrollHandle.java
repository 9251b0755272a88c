/*
 * A plain View whose only added behaviour is mirroring through horizontal scale.
 */
package fastscroll;

import android.content.Context;
import android.view.View;

/**
 * The draggable thumb of MyScrollBar; in right-to-left layouts its drawable is mirrored.
 */
public final class ScrollHandle extends View {
    public ScrollHandle(Context context) {
        super(context);
    }

    public void setRightToLeft(boolean rtl) {
        // A scaleX of -1 flips the view around its pivot.
        setScaleX(rtl ? -1f : 1f);
    }
}
