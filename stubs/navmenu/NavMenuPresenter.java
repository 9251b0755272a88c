// Stand-in for the navigation view's menu presenter: its header, menu view and top padding.
package navmenu;

import android.view.View;
import android.view.ViewGroup;

public final class NavMenuPresenter {
    public int defaultTopPadding;
    public boolean behindStatusBar = true;
    public ViewGroup headerLayout;
    public View menuView;
}
