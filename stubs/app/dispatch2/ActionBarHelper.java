// Stands in for the drawer toggle's framework action bar calls.
package app.dispatch2;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public final class ActionBarHelper {
    public static void setHomeAsUpIndicator(ActionBar actionBar, Drawable indicator) {
        actionBar.setHomeAsUpIndicator(indicator);
    }

    public static void setDisplayOptions(ActionBar actionBar, int contentDescRes) {
        actionBar.setHomeActionContentDescription(contentDescRes);
    }
}
