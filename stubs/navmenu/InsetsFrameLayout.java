// Stand-in for the navigation view's scrim-insets frame: the insets it got, the foreground drawn in
// them and its menu presenter.
package navmenu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * Unlike Material's ScrimInsetsFrameLayout, these fields are only held: no insets are applied and
 * no foreground is drawn.
 */
public class InsetsFrameLayout extends FrameLayout {
    public Rect insetBounds;
    public Drawable insetForeground;
    public NavMenuPresenter presenter;

    public InsetsFrameLayout(Context context) {
        super(context);
    }
}
