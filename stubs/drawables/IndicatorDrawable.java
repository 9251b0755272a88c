// Stands in for the drawer toggle's arrow drawable (the served DrawerArrowDrawable).
package drawables;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class IndicatorDrawable extends DrawerArrowDrawable {
    public IndicatorDrawable(Context context) {
        super(context);
    }
}
