// Stands in for OnApplyWindowInsetsListener, over InsetsSnapshot.
package insets;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
