// Stands in for ActionBarDrawerToggle.Delegate (the toggle's view of the action bar).
package app.dispatch2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public interface ActionBarCompat {
    /**
     * ActionBarDrawerToggle.Delegate takes any Drawable here, not only DrawerArrowDrawable.
     */
    void setHomeIndicator(DrawerArrowDrawable indicator, int contentDescRes);

    Context getActionBarContext();

    Drawable getThemeUpIndicator();

    boolean isHomeAsUpEnabled();

    void setDisplayOptions(int contentDescRes);
}
