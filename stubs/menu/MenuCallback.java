// Stand-in for the menu builder's callback (an item chosen, the menu mode changed).
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);

    void onItemSelected(MenuModel menu);
}
