// Stand-in for AndroidX's AccessibilityViewCommand as the code names it (dismiss a view).
package accessibility;

import android.view.View;

public interface ViewAction {
    boolean dismissView(View view);
}
